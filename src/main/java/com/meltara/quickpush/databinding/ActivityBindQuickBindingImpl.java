/*
 * Concrete binding for the quick bind layout: the RelativeLayout root sits in slot 0 and the
 * LoginInputView in slot 1 of the two-slot array from mapBindings. The constructor passes the
 * input view to the base class, clears the root's tag, tags the root with this binding and calls
 * invalidateAll. The single dirty bit set there keeps hasPendingBindings true until
 * executeBindings resets it, and there are no expressions to evaluate.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

public class ActivityBindQuickBindingImpl extends ActivityBindQuickBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // liv_bind fills slot 1 of the 2-slot array, and slot 0 is the root.
        sViewsWithIds.put(R.id.liv_bind, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bits of the values that changed since the last binding pass
    private long mDirtyFlags = -1L;

    public ActivityBindQuickBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBindQuickBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so onFieldChange has no field to handle.
        super(bindingComponent, root, 0
                , (com.meltara.quickpush.widge.view.LoginInputView) bindings[1]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit this binding sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flag under the lock is what ends the pending state that
            // hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a layout whose root holds two view stubs and no variables; its only work is to run the
 * bindings of whichever stubs have been inflated. The constructor wraps each stub in a
 * ViewStubProxy, links both proxies to this binding, and schedules a first pass. Each later pass
 * runs whatever child bindings the proxies hold at that time.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

public class ViewStubBinding extends ViewStubBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The right stub fills slot 1 and the left stub slot 2 of the 3-slot array, and the root takes
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_stub_right, 1);
        sViewsWithIds.put(R.id.view_stub_left, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bits of the values that changed since the last binding pass
    private long mDirtyFlags = -1L;

    public ViewStubBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewStubBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
                , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both stub wrappers receive this binding before setRootTag(root) and invalidateAll() run.
        viewStubLeft.setContainingBinding(this);
        viewStubRight.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared, so nothing is stored and the method returns true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Runs the same whichever bits were set; clearing the snapshot only resets what
     * hasPendingBindings() reports.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // bind the inflated stubs' own bindings as well
        if (viewStubLeft.getBinding() != null) {
                // A stub whose proxy holds no binding yet is skipped by the null check; otherwise
                // that child binding's pass runs from inside this one.
                executeBindingsOn(viewStubLeft.getBinding());
        }
        if (viewStubRight.getBinding() != null) {
                executeBindingsOn(viewStubRight.getBinding());
        }
    }
}

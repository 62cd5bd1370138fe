/*
 * Concrete binding for a row layout with no variables. mapBindings fills four slots: the
 * ConstraintLayout root in slot 0 and the three text views in slots 1 to 3 by id. The private
 * constructor hands these to the base and invalidates. Nothing is bound to data, so
 * executeBindings only clears the flag and hasPendingBindings becomes false after the first pass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;

public class ItemAlipayOperationAuthorizationListBindingImpl extends ItemAlipayOperationAuthorizationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fix slots 1 to 3, and slot 0 is the root, which is why 4 slots are requested
        // below.
        sViewsWithIds.put(R.id.tv_smid, 1);
        sViewsWithIds.put(R.id.tv_smid_status, 2);
        sViewsWithIds.put(R.id.tv_alipay_authorization_operation, 3);
    }
    
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;
    
    public ItemAlipayOperationAuthorizationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlipayOperationAuthorizationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as the operation view and slots 1 and 2 as smid and status, matching
        // the id map in the static block.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no variable to track apart from a full
                // rebind.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is the whole bind step; no view receives a bound
            // value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

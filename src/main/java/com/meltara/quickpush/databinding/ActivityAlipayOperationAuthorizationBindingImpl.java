/*
 * Gives the Alipay operation authorization screen typed access to its views, with no data
 * expressions. The public constructor has mapBindings collect the inflated views into a seven-slot
 * array. The private constructor passes slots 2 to 6 to the base class and keeps slots 0 and 1.
 * invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings reports that
 * mark, and executeBindings only clears it because no view value is set here.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class ActivityAlipayOperationAuthorizationBindingImpl extends ActivityAlipayOperationAuthorizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 2 to 6 are found by view id, and each slot number must stay below the size 7
        // passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_alipay_authorization_title, 2);
        viewsWithIds.put(R.id.tv_apply_status, 3);
        viewsWithIds.put(R.id.tv_operation_title, 4);
        viewsWithIds.put(R.id.srl_smid_list, 5);
        viewsWithIds.put(R.id.rv_smid_list, 6);
    }

    /**
     * rootLayout9 is slot 0 and frameLayout is slot 1. Both are kept here rather than in
     * ActivityAlipayOperationAuthorizationBinding.
     */
    @NonNull
    private final ConstraintLayout rootLayout9;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 1, and
     * executeBindings brings it to 0.
     */
    private long dirtyFlags = -1;

    public ActivityAlipayOperationAuthorizationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and the frame at 0 and 1, and the five id-mapped views at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ActivityAlipayOperationAuthorizationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match ActivityAlipayOperationAuthorizationBinding's constructor parameters, or a cast fails.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (LuRecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        // Clears the binding tag the view carried in the inflated layout once the view has been
        // placed in its field.
        this.rootLayout9.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind request happens only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings, so that method's read-and-reset cannot interleave
        // with this write.
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means an invalidate that arrives after this
            // block sets the flag again and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

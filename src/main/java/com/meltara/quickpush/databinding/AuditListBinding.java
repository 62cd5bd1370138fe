/*
 * Binds an inflated audit list layout holding a swipe-refresh container and a recycler view, with
 * no variables or expressions to evaluate. The constructor maps the view tree into a three-slot
 * array. It passes slots 1 and 2 to BaseAuditListBinding as the refresh layout and recycler view
 * and keeps slot 0 as the root. Dirty flags follow the usual rebind cycle, but executeBindings
 * only clears them because no view depends on them.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class AuditListBinding extends BaseAuditListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh layout fills slot 1 and the recycler view slot 2. These indices must match
        // the casts in the private constructor.
        sViewsWithIds.put(R.id.srl_audit_fragment, 1);
        sViewsWithIds.put(R.id.rv_audit_fragment, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AuditListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AuditListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (LuRecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough here, since invalidation is the only source of change.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags still matters, because hasPendingBindings reports true
            // until this runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}

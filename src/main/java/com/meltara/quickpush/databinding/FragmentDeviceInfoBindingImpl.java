/*
 * Binds a layout whose ConstraintLayout root holds a View, a SwipeRefreshLayout and a
 * LuRecyclerView, and hands all three to BaseRecyclerRefreshBinding. There are no variables. The
 * dirty flag only tracks whether a pass is pending, and executeBindings clears it without touching
 * the views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class FragmentDeviceInfoBindingImpl extends BaseRecyclerRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the plain View, slot 2 the SwipeRefreshLayout and slot 3 the LuRecyclerView;
        // the root is in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297037, 1);
        sViewsWithIds.put(2131297595, 2);
        sViewsWithIds.put(2131297483, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base constructor takes the recycler view before the refresh layout, so slot 3 is
        // passed ahead of slot 2; swapping the casts would throw ClassCastException while binding.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (LuRecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag the library used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

}

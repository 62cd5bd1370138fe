/*
 * Binds the selected-store layout on top of ActivitySelectedStoreBinding. mapBindings builds a
 * three-slot array with the root ConstraintLayout at 0 by binding tag, and the swipe layout and
 * recycler view at 1 and 2 by id. The constructor passes slot 2 and then slot 1 up as the recycler
 * and swipe views. There are no data variables, and the one dirty bit is set by invalidateAll and
 * cleared by executeBindings.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * 下拉刷新列表
 */
public class ActivitySelectedStoreBindingImpl extends ActivitySelectedStoreBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to SwipeRefreshLayout and slot 2 to LuRecyclerView, so these pairings
        // must stay aligned with the constructor.
        sViewsWithIds.put(2131297605, 1);
        sViewsWithIds.put(2131297497, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivitySelectedStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySelectedStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LuRecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the tag-located root has its binding tag cleared; the id-located views in slots 1
        // and 2 are not touched.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

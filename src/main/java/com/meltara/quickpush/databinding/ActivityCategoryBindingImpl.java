/*
 * Builds the category screen binding by finding the root layout and the two RecyclerViews through
 * view ids. It keeps the usual dirty-flag cycle of invalidate, pending check and execute. With no
 * variables, it never writes to any view.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCategoryBindingImpl extends ActivityCategoryBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each recycler is mapped to its slot in the three-slot bindings array, and slot 0 is the
        // root.
        ActivityCategoryBindingImpl.sViewsWithIds.put(com.meltara.quickpush.R.id.recyclerFirst, 1);
        ActivityCategoryBindingImpl.sViewsWithIds.put(com.meltara.quickpush.R.id.recyclerSecond, 2);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding before the first refresh is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used. It marks the binding pending until executeBindings clears
            // it.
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
        // There are no variable fields to store, so the value is dropped and true is returned for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock, so hasPendingBindings turns false after a pass.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

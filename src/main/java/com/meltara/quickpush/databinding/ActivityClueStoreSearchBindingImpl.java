/*
 * Binds the search layout to its views. The constructor collects four view slots, hands slots 2
 * and 3 to the parent as the refresh layout and the list, and schedules a rebind. A dirty-flag
 * word guarded by the object's monitor records pending work. executeBindings only clears that
 * word, so no view here takes values from the view model.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.work.viewmodel.SearchViewModel;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class ActivityClueStoreSearchBindingImpl extends ActivityClueStoreSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // layout_head lands in slot 2, which the constructor casts to SwipeRefreshLayout, and
        // lv_user_list lands in slot 3, cast to LuRecyclerView. Changing either index means
        // changing those casts too.
        sViewsWithIds.put(R.id.layout_head, 2);
        sViewsWithIds.put(R.id.lv_user_list, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityClueStoreSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: 0 for the root, 1 for the frame found by binding tag, and 2 and 3 from the
        // id table above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityClueStoreSearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (SwipeRefreshLayout) bindings[2]
                , (LuRecyclerView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag by which mapBindings located the view.
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable isn't part of this
        // layout.
        if (23 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

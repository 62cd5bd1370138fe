/*
 * Binds the store-binding search layout. mapBindings fills a five-slot array: slots 0 and 1 (the
 * root RelativeLayout and a FrameLayout) are found by binding tag, and slots 2 to 4 by the view
 * ids in viewsWithIds. The constructor hands slots 3, 2 and 4 up as swipeRefresh, relativeLayout
 * and recyclerView. invalidateAll leaves a flag pending, so requestRebind schedules a pass whose
 * executeBindings only clears the flags. setVariable routes variable id 23 into the view model
 * slot.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.scan.viewmodel.BindStoreViewModel;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class ActivitySearchBindStoreBindingImpl extends ActivitySearchBindStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example R.id.store_swipe_layout
        // lands in slot 3, which the constructor casts to SwipeRefreshLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.search_menu, 2);
        viewsWithIds.put(R.id.store_swipe_layout, 3);
        viewsWithIds.put(R.id.store_recycler_view, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;

    public ActivitySearchBindStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array for slots 0 to 4, so it must stay above the highest slot
        // used in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ActivitySearchBindStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (LuRecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Slots 0 and 1 were located by their binding tag, so that tag is cleared once the view is
        // held in a field.
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any other pending bit is replaced by 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the view model variable
        if (23 == variableId) {
            setViewModel((BindStoreViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindStoreViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so hasPendingBindings returns false after
            // this pass and any flag set later starts a fresh one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}

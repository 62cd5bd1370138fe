/*
 * Binds the search-more layout. Only the root in slot 0 is found by binding tag; slots 1 to 4 come
 * from the numeric view ids in sViewsWithIds. The dirty flags begin at -1, the constructor's
 * invalidateAll sets them to 2, and executeBindings clears them without binding anything.
 * setVariable accepts variable id 23 as the SearchViewModel.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltara.quickpush.ui.work.viewmodel.SearchViewModel;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Binds the search layout. The RelativeLayout root stays here, and four inner views are passed up
 * to ActivitySearchMoreBinding.
 */
public class ActivitySearchMoreBindingImpl extends ActivitySearchMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to a bindings slot, and the slot decides the cast, so slot 1
        // must hold a plain View and slot 4 a LuRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296841, 1);
        sViewsWithIds.put(2131297447, 2);
        sViewsWithIds.put(2131297040, 3);
        sViewsWithIds.put(2131297509, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public ActivitySearchMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySearchMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slot 3 comes before
        // slot 2.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (SwipeRefreshLayout) bindings[3]
                , (RelativeLayout) bindings[2]
                , (LuRecyclerView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing, so pending bits are replaced rather than added to.
            dirtyFlags = 2;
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
        if (23 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            // Unknown ids return false so callers can tell this binding lacks that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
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

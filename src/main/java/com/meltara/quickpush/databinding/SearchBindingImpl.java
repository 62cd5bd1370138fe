/*
 * Binds the search screen layout, which has only id-mapped views and no bound expressions. The
 * constructor locates eleven views and stores them, and executeBindings has nothing to apply
 * beyond clearing the dirty flags. The view model can be set by variable id or directly, but it is
 * only stored, for callers that read it from the binding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.work.viewmodel.SearchViewModel;

public class SearchBindingImpl extends SearchBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids 1 to 10 fill bindings slots 1 to 10, and slot 0 is the root layout, so the array
        // built by the public constructor has 11 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider_status_bar, 1);
        viewsWithIds.put(R.id.sl_root, 2);
        viewsWithIds.put(R.id.layout_one, 3);
        viewsWithIds.put(R.id.recycler_view_one, 4);
        viewsWithIds.put(R.id.layout_two, 5);
        viewsWithIds.put(R.id.iv_arrow_merchant, 6);
        viewsWithIds.put(R.id.layout_three, 7);
        viewsWithIds.put(R.id.recycler_view_two, 8);
        viewsWithIds.put(R.id.layout_four, 9);
        viewsWithIds.put(R.id.iv_arrow_store, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field names differ from the ids: imageOne is the merchant arrow (slot 6), imageTwo
        // is the store arrow (slot 10), and scrollView is the sl_root view (slot 2).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones field value with 0x2 and schedules a bind; with no
        // expressions, that bind only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, telling the caller that the layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 23 is the id of the view model variable
        if (23 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, since executeBindings reads nothing from
        // the model.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}

/*
 * Declares the two views of a category list item, a divider and a type text, plus the view model
 * and the click presenter that an implementation binds to them.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ItemClickPresenter;
import com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel;

public abstract class ItemCategoryListBinding extends ViewDataBinding {
    /**
     * Set by the implementation; no getters are declared here.
     */
    protected CategoryItemViewModel mStoreViewModel;
    protected ItemClickPresenter mClickHandler;
    // views
    @NonNull
    public final View lineVerView;
    @NonNull
    public final TextView tvType;

    protected ItemCategoryListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View lineVerView
        , TextView tvType) {
        super(bindingComponent, root, localFieldCount);
        this.lineVerView = lineVerView;
        this.tvType = tvType;
    }
}

package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ItemClickPresenter;
import com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel;

/**
 * Holds the name view and the two bound variables. ItemCategorySublistBindingImpl writes the variables through its
 * setters and reads them when binding or on a click.
 */
public abstract class ItemCategorySublistBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    protected CategoryItemViewModel storeViewModel;
    protected ItemClickPresenter clickHandler;

    protected ItemCategorySublistBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
    }
}

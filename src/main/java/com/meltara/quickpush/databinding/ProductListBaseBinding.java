/*
 * Holds the views of a product-list layout as public final fields, along with the click handler
 * that layout binds. The views are a recycler view, a divider line and a bottom bar with two text
 * buttons. ProductListBinding fills the fields from its mapped array and sets handler through
 * setClickHandler.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class ProductListBaseBinding extends ViewDataBinding {
    @NonNull
    public final View productListLine;
    @NonNull
    public final LinearLayout bottomButtonLayout;
    @NonNull
    public final RecyclerView productRecyclerView;
    @NonNull
    public final TextView firstButton;
    @NonNull
    public final TextView secondButton;
    /**
     * Null until setClickHandler runs; clicks on either bottom button are ignored while it is
     * null.
     */
    protected ClickHandler handler;

    protected ProductListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     View productListLine, LinearLayout bottomButtonLayout,
                                     RecyclerView productRecyclerView, TextView firstButton,
                                     TextView secondButton) {
        super(bindingComponent, root, localFieldCount);
        this.productListLine = productListLine;
        this.bottomButtonLayout = bottomButtonLayout;
        this.productRecyclerView = productRecyclerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

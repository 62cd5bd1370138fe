/*
 * Holds the brand and product-name text views plus the product being shown, for a product row
 * whose subclass fills the views from the product on each rebind.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.ProductsBean;

public abstract class AbstractProductBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView productNameText;
    /**
     * Written by setProduct in the subclass and read only during its rebind; no getter exposes it
     * here.
     */
    protected ProductsBean product;

    protected AbstractProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView brandText, TextView productNameText) {
        super(bindingComponent, root, localFieldCount);
        this.brandText = brandText;
        this.productNameText = productNameText;
    }
    public abstract void setProduct(@Nullable ProductsBean product);
}

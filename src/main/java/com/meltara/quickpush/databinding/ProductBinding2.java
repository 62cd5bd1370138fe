/*
 * Holds the product entry for a layout and leaves it to a subclass to decide how setProduct stores
 * it and refreshes the displayed name.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.ui.clue.model.bean.ProductBean;

public abstract class ProductBinding2 extends ViewDataBinding {

    // 变量
    protected ProductBean product;

    protected ProductBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setProduct(@Nullable ProductBean product);

}

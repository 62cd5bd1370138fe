/*
 * Declares the shared shape of a store-choice row: a check image, an address label and a shop-name
 * label, each set once through the constructor. It also holds an item that subclasses store
 * through setItem and render from.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.store.model.bean.IotBindChooseStoreBean;

public abstract class IotBindChooseStoreBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView storeCheckBox;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView shopNameText;
    /**
     * May be null, since setItem accepts a nullable bean.
     */
    protected IotBindChooseStoreBean item;
    
    protected IotBindChooseStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView storeCheckBox
            , TextView addressText
            , TextView shopNameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.storeCheckBox = storeCheckBox;
        this.addressText = addressText;
        this.shopNameText = shopNameText;
    }
    
    public abstract void setItem(@Nullable IotBindChooseStoreBean item);
}

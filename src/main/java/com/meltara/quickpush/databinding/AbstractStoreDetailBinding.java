/*
 * Base binding for a layout built around one LuRecyclerView. It holds the StoreDetailBean and
 * ClickHandler variables as protected fields that subclasses fill. It leaves setStoreDetail
 * abstract, so each concrete layout decides which dirty bit to raise and how to rebind.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class AbstractStoreDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LuRecyclerView recyclerView;
    // variables
    protected StoreDetailBean storeDetail;
    protected ClickHandler presenter;

    protected AbstractStoreDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LuRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * getStoreDetail returns the storeDetail field, so an implementation has to assign that field
     * here for the getter to see the new value.
     */
    public abstract void setStoreDetail(@Nullable StoreDetailBean storeDetail);

    @Nullable
    public StoreDetailBean getStoreDetail() {
        return storeDetail;
    }
}

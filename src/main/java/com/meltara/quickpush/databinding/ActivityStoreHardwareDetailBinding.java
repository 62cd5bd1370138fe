/*
 * Declares the store hardware detail screen's views and two variables. The views are an action
 * button, a refreshable list and a store name label. The variables are a click presenter and the
 * store name string. Subclasses implement both setters so that storing a value also drives the
 * view, while the getters here only return the last stored value.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Base class for the generated binding class of activity_store_hardware_detail.
 */
public abstract class ActivityStoreHardwareDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnStoreHardwareDetail;

    @NonNull
    public final LuRecyclerView rvStoreHardware;

    @NonNull
    public final SwipeRefreshLayout srlStoreHardware;

    @NonNull
    public final TextView tvStoreName;

    /**
     * A subclass's click listener reads this at click time; null means clicks are ignored.
     */
    protected ClickHandler presenter;

    protected String storeName;

    protected ActivityStoreHardwareDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button btnStoreHardwareDetail, LuRecyclerView rvStoreHardware, SwipeRefreshLayout srlStoreHardware,
            TextView tvStoreName) {
        super(bindingComponent, root, localFieldCount);
        this.btnStoreHardwareDetail = btnStoreHardwareDetail;
        this.rvStoreHardware = rvStoreHardware;
        this.srlStoreHardware = srlStoreHardware;
        this.tvStoreName = tvStoreName;
    }

    public abstract void setPresenter(@Nullable ClickHandler presenter);

    @Nullable
    public ClickHandler getPresenter() {
        return presenter;
    }

    /**
     * Implementations mark the name dirty so the label is rewritten on the next binding pass.
     */
    public abstract void setStoreName(@Nullable String storeName);

    @Nullable
    public String getStoreName() {
        return storeName;
    }
}

/*
 * Declares the views and bound value for the stock-store card. The subclass locates eleven views
 * in its layout and passes them in, and they stay fixed afterwards. Unlike the activity-store
 * variant, the root ConstraintLayout is a public field here, so callers can reach it directly. The
 * stock-store data sits in a protected field that the subclass setter writes and its rebind pass
 * reads; the getter returns the last value set, or null.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean;

public abstract class AbstractStockStoreBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    /**
     * StockStoreBinding passes the view at mapping slot 0 here, which is the binding's root
     * layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView dataImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView storeCountText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView lastMonthText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView unitText;
    /**
     * Stays null until setStockStoreData runs. StockStoreBinding shows a null value as a zero
     * amount and a count of "0".
     */
    protected DataCenterBean.StockStoreData stockStoreData;

    protected AbstractStockStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View backgroundView, ConstraintLayout rootLayout, ImageView iconImage, ImageView dataImage
        , TextView titleText, TextView storeCountText, TextView moneyText, TextView monthText
        , TextView lastMonthText, TextView countText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dataImage = dataImage;
        this.titleText = titleText;
        this.storeCountText = storeCountText;
        this.moneyText = moneyText;
        this.monthText = monthText;
        this.lastMonthText = lastMonthText;
        this.countText = countText;
        this.unitText = unitText;
    }
    public abstract void setStockStoreData(@Nullable DataCenterBean.StockStoreData stockStoreData);

    @Nullable
    public DataCenterBean.StockStoreData getStockStoreData() {
        return stockStoreData;
    }
}

/*
 * Declares the views and the bound loss-store value for the loss-store card. The subclass passes
 * the ten views it found in its layout to the constructor, and they are final from then on. The
 * data lives in a protected field that the subclass's setter writes and its rebind pass reads. The
 * getter returns whatever was last set, including null.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean;

public abstract class AbstractLossStoreBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView dataImage;
    @NonNull
    public final ImageView iconImage;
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
     * Stays null until setLossStoreData is called. LossStoreBinding shows a null value as a zero
     * amount and a store count of "0".
     */
    protected DataCenterBean.LossStoreData lossStoreData;

    protected AbstractLossStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View backgroundView, ImageView dataImage, ImageView iconImage, TextView titleText
        , TextView storeCountText, TextView moneyText, TextView monthText, TextView lastMonthText
        , TextView countText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.dataImage = dataImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.storeCountText = storeCountText;
        this.moneyText = moneyText;
        this.monthText = monthText;
        this.lastMonthText = lastMonthText;
        this.countText = countText;
        this.unitText = unitText;
    }
    /**
     * Implementations must store the value in lossStoreData and schedule a rebind. The getter
     * below only returns what was stored.
     */
    public abstract void setLossStoreData(@Nullable DataCenterBean.LossStoreData lossStoreData);

    @Nullable
    public DataCenterBean.LossStoreData getLossStoreData() {
        return lossStoreData;
    }
}

/*
 * Declares the views and bound value for a sweep-order card, with the same eleven views as the
 * stock-store binding: a backdrop view, the root ConstraintLayout, two images and seven text
 * views. All of them are final once the constructor has stored them. The sweep-order data is kept
 * in a protected field. A concrete subclass must implement the setter to store the data and
 * refresh the views, and the getter returns the last value set or null.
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

public abstract class AbstractSweepOrderBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    /**
     * This field is public, so callers can reach the root layout directly rather than through a
     * subclass field.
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
    protected DataCenterBean.SweepOrderData sweepOrderData;

    protected AbstractSweepOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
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
    /**
     * Implementations are expected to store the value in sweepOrderData, so that the getter below
     * returns it.
     */
    public abstract void setSweepOrderData(@Nullable DataCenterBean.SweepOrderData sweepOrderData);

    @Nullable
    public DataCenterBean.SweepOrderData getSweepOrderData() {
        return sweepOrderData;
    }
}

/*
 * Declares the views and bound values for the activity-store card binding. A subclass hands the
 * constructor the ten views it located, and they stay fixed for the binding's life. The store data
 * and the click handler sit in protected fields that the subclass writes in its setters and reads
 * when it rebinds. Only the store data is exposed here, through an abstract setter and a getter.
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
import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class AbstractActivityStoreBinding extends ViewDataBinding {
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
     * Holds the last value given to setActivityStoreData and may be null. ActivityStoreBinding
     * shows a null value as a zero amount and a count of "0".
     */
    protected DataCenterBean.ActivityStoreData storeData;
    /**
     * ActivityStoreBinding reads this at click time rather than at bind time. Replacing it
     * therefore takes effect on the next click without any view being rebound.
     */
    protected ClickHandler clickHandler;

    protected AbstractActivityStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View backgroundView, ImageView dataImage, ImageView iconImage, TextView titleText, TextView storeCountText
        , TextView moneyText, TextView monthText, TextView lastMonthText, TextView countText
        , TextView unitText) {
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
    public abstract void setActivityStoreData(@Nullable DataCenterBean.ActivityStoreData storeData);

    @Nullable
    public DataCenterBean.ActivityStoreData getActivityStoreData() {
        return storeData;
    }
}

/*
 * Declares the views of a merchant row and the merchant variable they display, and leaves the
 * binding logic to a subclass. The constructor runs the ViewDataBinding setup and then stores each
 * view it is given. setMerchant is the subclass's entry point for a new merchant.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.work.model.bean.SearchMerchantBean;
import com.meltara.quickpush.widge.view.StepSmallView;

/**
 * Subclasses must pass the views in the constructor's parameter order, which differs from field
 * order: rootLayout comes first.
 */
public abstract class ItemMerchantAdapterBinding extends ViewDataBinding {

    // 变量
    protected SearchMerchantBean.UnsubmitMerchantResult merchant;

    // view
    @NonNull
    public final StepSmallView authStatus;
    @NonNull
    public final ImageView bdImage;
    @NonNull
    public final StepSmallView bindStatus;
    @NonNull
    public final StepSmallView merchantStatus;
    @NonNull
    public final StepSmallView nameStatus;
    @NonNull
    public final StepSmallView storeStatus;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView openStatus;
    @NonNull
    public final TextView searchTitle;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields a
     * subclass can track.
     */
    protected ItemMerchantAdapterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, StepSmallView authStatus, ImageView bdImage, StepSmallView bindStatus,
            StepSmallView merchantStatus, StepSmallView nameStatus, StepSmallView storeStatus, LinearLayout container,
            TextView openStatus, TextView searchTitle, TextView userName, TextView createTime) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.authStatus = authStatus;
        this.bdImage = bdImage;
        this.bindStatus = bindStatus;
        this.merchantStatus = merchantStatus;
        this.nameStatus = nameStatus;
        this.storeStatus = storeStatus;
        this.container = container;
        this.openStatus = openStatus;
        this.searchTitle = searchTitle;
        this.userName = userName;
        this.createTime = createTime;
    }

    /**
     * The merchant field is protected, so the implementing subclass stores the value here and
     * reads it when binding. A null merchant is permitted.
     */
    public abstract void setMerchant(@Nullable SearchMerchantBean.UnsubmitMerchantResult merchant);

}

/*
 * Holds the views of a store search row as public final fields, each assigned once in the
 * constructor, plus one nullable SearchStoreBean.X variable that is the only state that changes.
 * The constructor only copies its arguments, so a subclass must pass the views in the declared
 * parameter order. Several parameters share a type, so swapping two of them in the call still
 * compiles but puts each view in the wrong field. The variable is written through the abstract
 * setter, which a subclass implements, and read back through the getter.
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

import com.meltara.quickpush.ui.work.model.bean.SearchStoreBean;

/**
 * Base class for the generated binding class of item_store_adaper.
 */
public abstract class ItemStoreAdaperBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMerchantRoot;

    @NonNull
    public final ImageView ivAccountTip;

    @NonNull
    public final ImageView ivAddressTip;

    @NonNull
    public final ImageView ivBd;

    @NonNull
    public final ImageView ivPhoneTip;

    @NonNull
    public final LinearLayout llTipContainer;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView tvAuthBindStatus;

    @NonNull
    public final TextView tvOpenStatus;

    @NonNull
    public final TextView telText;

    @NonNull
    public final TextView tvSearchTitle;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView onlineStatusText;

    /**
     * Stays null until a subclass setter stores a value, and the getter returns it as is, so
     * callers must handle null.
     */
    protected SearchStoreBean.X searchStoreInfo;

    /**
     * localFieldCount, the component and the root go straight to ViewDataBinding, and each view
     * argument is stored in the field of the same name.
     */
    protected ItemStoreAdaperBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout clMerchantRoot, ImageView ivAccountTip, ImageView ivAddressTip, ImageView ivBd,
            ImageView ivPhoneTip, LinearLayout llTipContainer, TextView userNameText, TextView addressText,
            TextView tvAuthBindStatus, TextView tvOpenStatus, TextView telText, TextView tvSearchTitle,
            TextView storeNameText, TextView createTimeText, TextView onlineStatusText) {
        super(bindingComponent, root, localFieldCount);
        this.clMerchantRoot = clMerchantRoot;
        this.ivAccountTip = ivAccountTip;
        this.ivAddressTip = ivAddressTip;
        this.ivBd = ivBd;
        this.ivPhoneTip = ivPhoneTip;
        this.llTipContainer = llTipContainer;
        this.userNameText = userNameText;
        this.addressText = addressText;
        this.tvAuthBindStatus = tvAuthBindStatus;
        this.tvOpenStatus = tvOpenStatus;
        this.telText = telText;
        this.tvSearchTitle = tvSearchTitle;
        this.storeNameText = storeNameText;
        this.createTimeText = createTimeText;
        this.onlineStatusText = onlineStatusText;
    }

    /**
     * The getter reads only the field, so an implementation that does not assign searchStoreInfo
     * leaves getSearchStoreInfo returning the earlier value.
     */
    public abstract void setSearchStoreInfo(@Nullable SearchStoreBean.X searchStoreInfo);

    @Nullable
    public SearchStoreBean.X getSearchStoreInfo() {
        return searchStoreInfo;
    }
}

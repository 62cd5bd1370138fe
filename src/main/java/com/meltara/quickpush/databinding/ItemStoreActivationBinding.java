/*
 * Declares the eight views and two variables, a StoreActivationListInfo and an int position, for
 * concrete bindings of this layout. Both setters are abstract, while the getters return the stored
 * fields directly.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.bankCardEnter.model.bean.StoreActivationListInfo;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public abstract class ItemStoreActivationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clFailResultInfo;
    @NonNull
    public final TextView storeNameText;
    @NonNull
    public final RoundCornerImageView ivItemStoreIcon;
    @NonNull
    public final LinearLayout llFailResultInfo;
    @NonNull
    public final TextView tvActivation;
    @NonNull
    public final TextView tvActivationIngTips;
    @NonNull
    public final TextView tvFailResultInfo;
    @NonNull
    public final TextView tvSettleType;
    /**
     * Stays null unless an implementation of setStoreActivationListInfo stores a value here.
     */
    protected StoreActivationListInfo storeActivationListInfo;
    /**
     * A plain int, so unlike the list info it cannot be null, and it reads 0 until something
     * writes it.
     */
    protected int position;

    protected ItemStoreActivationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clFailResultInfo
        , TextView storeNameText
        , RoundCornerImageView ivItemStoreIcon
        , LinearLayout llFailResultInfo
        , TextView tvActivation
        , TextView tvActivationIngTips
        , TextView tvFailResultInfo
        , TextView tvSettleType
        ) {
        // The base class receives only the root and the local field count; the eight views are
        // kept in this class's final fields.
        super(bindingComponent, root, localFieldCount);
        this.clFailResultInfo = clFailResultInfo;
        this.storeNameText = storeNameText;
        this.ivItemStoreIcon = ivItemStoreIcon;
        this.llFailResultInfo = llFailResultInfo;
        this.tvActivation = tvActivation;
        this.tvActivationIngTips = tvActivationIngTips;
        this.tvFailResultInfo = tvFailResultInfo;
        this.tvSettleType = tvSettleType;
    }
    public abstract void setStoreActivationListInfo(@Nullable StoreActivationListInfo storeActivationListInfo);

    @Nullable
    public StoreActivationListInfo getStoreActivationListInfo() {
        return storeActivationListInfo;
    }

    public abstract void setPosition(int position);

    /**
     * Reflects only what an implementation of setPosition has written, or 0 before that.
     */
    public int getPosition() {
        return position;
    }

}

/*
 * Declares the views and variables of a bank-card entry list item. The constructor stores the
 * eleven views it is given in public final fields, in argument order. Subclasses must implement
 * setMerchantInfo and setPosition, while the getters read the protected fields directly.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterMerchantListInfo;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public abstract class ItemBankCardEnterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final TextView mMerchantName;
    @NonNull
    public final RoundCornerImageView mIcon;
    @NonNull
    public final TextView mActivityStatusText;
    @NonNull
    public final TextView mStoreActiveTip;
    @NonNull
    public final TextView mAllinpayMchId;
    @NonNull
    public final TextView mSettleStatus;
    @NonNull
    public final TextView mStoreStatus;
    @NonNull
    public final TextView mTipsView;
    @NonNull
    public final TextView mLocation;
    @NonNull
    public final TextView tvSubmitInfo;
    /**
     * Written by subclasses and returned as is by getMerchantInfo, so it stays null until one sets
     * it.
     */
    protected EnterMerchantListInfo mMerchantInfo;
    /**
     * Defaults to 0 until a subclass stores a position; getPosition returns it unchanged.
     */
    protected int mPosition;
    /**
     * This class has no accessor for this handler, so only subclasses can set or read it.
     */
    protected ClickHandler mListener;

    /**
     * Each view argument goes to the field in the same position, and localFieldCount is passed
     * straight to ViewDataBinding.
     */
    protected ItemBankCardEnterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout mRoot0, TextView mMerchantName1, RoundCornerImageView mIcon2, TextView mActivityStatusText3
        , TextView mStoreActiveTip4, TextView mAllinpayMchId5, TextView mSettleStatus6, TextView mStoreStatus7
        , TextView mTipsView8, TextView mLocation9, TextView tvSubmitInfo10) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = mRoot0;
        this.mMerchantName = mMerchantName1;
        this.mIcon = mIcon2;
        this.mActivityStatusText = mActivityStatusText3;
        this.mStoreActiveTip = mStoreActiveTip4;
        this.mAllinpayMchId = mAllinpayMchId5;
        this.mSettleStatus = mSettleStatus6;
        this.mStoreStatus = mStoreStatus7;
        this.mTipsView = mTipsView8;
        this.mLocation = mLocation9;
        this.tvSubmitInfo = tvSubmitInfo10;
    }
    /**
     * getMerchantInfo reflects this value only if the implementation writes mMerchantInfo.
     */
    public abstract void setMerchantInfo(@Nullable EnterMerchantListInfo MerchantInfo) ;

    @Nullable
    public EnterMerchantListInfo getMerchantInfo() {
        return mMerchantInfo;
    }

    /**
     * As with setMerchantInfo, getPosition reads mPosition, which the implementation must write.
     */
    public abstract void setPosition(int Position) ;

    public int getPosition() {
        return mPosition;
    }
}

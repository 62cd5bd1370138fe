/*
 * Declares the typed view references and bound variables for the merchant info layout, leaving the
 * binding work to a subclass. The constructor only stores the views it receives, in a fixed
 * parameter order that a subclass's super call must match, and passes localFieldCount to
 * ViewDataBinding. The protected merchantInfo and presenter fields are there for the subclass's
 * setter and bind code; only merchantInfo has a getter here.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.store.model.bean.MerchantInfoBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ShowRightDivisionView;

/**
 * Subclasses supply the concrete views and implement setMerchantInfo. The public final fields give
 * callers direct typed access to each view.
 */
public abstract class FragmentMerchantInfoBinding extends ViewDataBinding  {

    // presenter
    protected com.meltara.quickpush.ui.presenter.ClickHandler presenter;
    // merchantInfo
    protected MerchantInfoBean merchantInfo;
    // views

    @NonNull
    public final FormLineView alipayLine;
    @NonNull
    public final TextView arrowRow;
    @NonNull
    public final FormLineView bankCardLine;
    @NonNull
    public final FormLineView bankNameLine;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ShowRightDivisionView lastTradeRow;
    @NonNull
    public final FormLineView creditCardLine;
    @NonNull
    public final FormLineView debitCardLine;
    @NonNull
    public final View divider;
    @NonNull
    public final FormLineView idCardLine;
    @NonNull
    public final RelativeLayout middleLayout;
    @NonNull
    public final FormLineView merchantNameLine;
    @NonNull
    public final FormLineView merchantNoLine;
    @NonNull
    public final FormLineView mobileLine;
    @NonNull
    public final FormLineView ownerMobileLine;
    @NonNull
    public final FormLineView ownerNameLine;
    @NonNull
    public final FormLineView peopleLine;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ShowRightDivisionView unionFeeRow;
    @NonNull
    public final ShowRightDivisionView wechatRow;

    /**
     * Parameters are matched by position, and their order differs from the field declaration
     * order. Adding or moving a view means changing this list, the assignments below, and every
     * subclass super call together.
     */
    protected FragmentMerchantInfoBinding(  DataBindingComponent bindingComponent, View root, int localFieldCount

          , TextView titleText
          , FormLineView merchantNameLine
          , FormLineView merchantNoLine
          , FormLineView mobileLine
          , FormLineView ownerMobileLine
          , FormLineView ownerNameLine
          , FormLineView alipayLine
          , FormLineView bankCardLine
          , FormLineView creditCardLine
          , FormLineView debitCardLine
          , FormLineView bankNameLine
          , FormLineView peopleLine
          , FormLineView idCardLine
          , View divider
          , RelativeLayout middleLayout
          , ConstraintLayout topLayout
          , ShowRightDivisionView unionFeeRow
          , ShowRightDivisionView lastTradeRow
          , ShowRightDivisionView wechatRow
          , TextView statusText
          , TextView arrowRow
          , View bottomDivider
    ) {
        // The base class is set up first; the view fields are assigned only afterwards.
        super(bindingComponent, root, localFieldCount);


        this.titleText = titleText;
        this.merchantNameLine = merchantNameLine;
        this.merchantNoLine = merchantNoLine;
        this.mobileLine = mobileLine;
        this.ownerMobileLine = ownerMobileLine;
        this.ownerNameLine = ownerNameLine;
        this.alipayLine = alipayLine;
        this.bankCardLine = bankCardLine;
        this.creditCardLine = creditCardLine;
        this.debitCardLine = debitCardLine;
        this.bankNameLine = bankNameLine;
        this.peopleLine = peopleLine;
        this.idCardLine = idCardLine;
        this.divider = divider;
        this.middleLayout = middleLayout;
        this.topLayout = topLayout;
        this.unionFeeRow = unionFeeRow;
        this.lastTradeRow = lastTradeRow;
        this.wechatRow = wechatRow;
        this.statusText = statusText;
        this.arrowRow = arrowRow;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setMerchantInfo(@Nullable MerchantInfoBean merchantInfo);

    /**
     * Returns the bean last stored in merchantInfo, or null if none has been set.
     */
    @Nullable
    public MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

}

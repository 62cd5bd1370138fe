/*
 * Holds typed references to nine views of the buy-assistant layout, so callers can read fields
 * instead of calling findViewById. The generated subclass finds each view and passes it to the
 * constructor, which stores it once in a final field. No binding variables or abstract setters are
 * declared, so the binding only exposes views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public abstract class BuyAssistantBinding extends ViewDataBinding {


    @NonNull
    public final RadioButton cbMoneyOne;


    @NonNull
    public final RadioButton cbMoneyTwo;


    @NonNull
    public final ImageView ivBuyQrCodeOne;


    @NonNull
    public final ImageView ivBuyQrCodeTwo;


    @NonNull
    public final LinearLayout downloadQrLayout;


    @NonNull
    public final RadioGroup radioQrCode;


    @NonNull
    public final ConstraintLayout businessRoot;


    @NonNull
    public final TextView tvBuyBusinessAssistant;


    @NonNull
    public final TextView buyTipsText;

    /**
     * Parameter order must match the casts in the subclass's super call. Swapping two arguments of
     * the same type, such as the two RadioButtons or the two TextViews, would still compile but
     * would put the wrong view in each field.
     */
    protected BuyAssistantBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioButton cbMoneyOne
            , RadioButton cbMoneyTwo
            , ImageView ivBuyQrCodeOne
            , ImageView ivBuyQrCodeTwo
            , LinearLayout downloadQrLayout
            , RadioGroup radioQrCode
            , ConstraintLayout businessRoot
            , TextView tvBuyBusinessAssistant
            , TextView buyTipsText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cbMoneyOne = cbMoneyOne;
        this.cbMoneyTwo = cbMoneyTwo;
        this.ivBuyQrCodeOne = ivBuyQrCodeOne;
        this.ivBuyQrCodeTwo = ivBuyQrCodeTwo;
        this.downloadQrLayout = downloadQrLayout;
        this.radioQrCode = radioQrCode;
        this.businessRoot = businessRoot;
        this.tvBuyBusinessAssistant = tvBuyBusinessAssistant;
        this.buyTipsText = buyTipsText;
    }
}

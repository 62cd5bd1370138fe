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

/**
 * Abstract holder for the buy assistant layout's views; it has no variables. Each field is set
 * once in the constructor. The radios, images and texts come in same-typed pairs, so the argument
 * order a subclass passes decides which view each name holds.
 */
public abstract class BuyAssistantBinding extends ViewDataBinding {


    @NonNull
    public final RadioButton moneyOneRadio;


    @NonNull
    public final RadioButton moneyTwoRadio;


    @NonNull
    public final ImageView qrCodeOneImage;


    @NonNull
    public final ImageView qrCodeTwoImage;


    @NonNull
    public final LinearLayout downloadQrLayout;


    @NonNull
    public final RadioGroup qrCodeRadioGroup;


    @NonNull
    public final ConstraintLayout businessRoot;


    @NonNull
    public final TextView businessAssistantText;


    @NonNull
    public final TextView buyTipsText;

    protected BuyAssistantBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioButton moneyOneRadio
            , RadioButton moneyTwoRadio
            , ImageView qrCodeOneImage
            , ImageView qrCodeTwoImage
            , LinearLayout downloadQrLayout
            , RadioGroup qrCodeRadioGroup
            , ConstraintLayout businessRoot
            , TextView businessAssistantText
            , TextView buyTipsText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.moneyOneRadio = moneyOneRadio;
        this.moneyTwoRadio = moneyTwoRadio;
        this.qrCodeOneImage = qrCodeOneImage;
        this.qrCodeTwoImage = qrCodeTwoImage;
        this.downloadQrLayout = downloadQrLayout;
        this.qrCodeRadioGroup = qrCodeRadioGroup;
        this.businessRoot = businessRoot;
        this.businessAssistantText = businessAssistantText;
        this.buyTipsText = buyTipsText;
    }
}

/*
 * Holds the views of a payment-type layout as public final fields, together with the click handler
 * that layout binds. PayTypeBinding supplies each view from its mapped array and writes
 * clickHandler through setClickHandler. Since the click handler is the only bound variable, the
 * binding itself never updates the radio group, QR image or labels. Callers reach those views only
 * through these fields.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class PayTypeBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final ConstraintLayout payQrLayout;
    @NonNull
    public final ConstraintLayout payTypeLayout;
    @NonNull
    public final TextView equipQrCodeType;
    @NonNull
    public final ImageView payQrImage;
    @NonNull
    public final RadioButton xokRadio;
    @NonNull
    public final RadioButton ytwlRadio;
    @NonNull
    public final RadioGroup equipQrCodeGroup;
    /**
     * May stay null; PayTypeBinding reads it on each click and drops the click while it is null.
     */
    protected ClickHandler clickHandler;

    protected PayTypeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 Button submitButton, ConstraintLayout payQrLayout,
                                 ConstraintLayout payTypeLayout, TextView equipQrCodeType,
                                 ImageView payQrImage, RadioButton xokRadio, RadioButton ytwlRadio,
                                 RadioGroup equipQrCodeGroup) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.payQrLayout = payQrLayout;
        this.payTypeLayout = payTypeLayout;
        this.equipQrCodeType = equipQrCodeType;
        this.payQrImage = payQrImage;
        this.xokRadio = xokRadio;
        this.ytwlRadio = ytwlRadio;
        this.equipQrCodeGroup = equipQrCodeGroup;
    }

}

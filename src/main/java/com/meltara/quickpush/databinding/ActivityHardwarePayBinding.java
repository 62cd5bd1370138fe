/*
 * Declares the abstract binding type for the hardware pay screen: six view references that a
 * generated subclass looks up and then hands up through the protected constructor. The fields are
 * final and set only there, so callers can read them right after construction and they never
 * change afterwards.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Base class for the generated binding class of activity_hardware_pay.
 */
public abstract class ActivityHardwarePayBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMoneyPay;

    @NonNull
    public final ConstraintLayout clScanPay;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final RadioButton rbMoneyModel;

    @NonNull
    public final RadioButton rbScanModel;

    @NonNull
    public final TextView tvPayResult;

    /**
     * localFieldCount goes straight to ViewDataBinding. The six views must arrive in the declared
     * order, because each one is stored as is in the field at the matching position.
     */
    protected ActivityHardwarePayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout clMoneyPay, ConstraintLayout clScanPay, ImageView ivQrCode, RadioButton rbMoneyModel,
            RadioButton rbScanModel, TextView tvPayResult) {
        super(bindingComponent, root, localFieldCount);
        this.clMoneyPay = clMoneyPay;
        this.clScanPay = clScanPay;
        this.ivQrCode = ivQrCode;
        this.rbMoneyModel = rbMoneyModel;
        this.rbScanModel = rbScanModel;
        this.tvPayResult = tvPayResult;
    }
}

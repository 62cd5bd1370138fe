/*
 * Exposes the views of an SMS verification layout as public final fields: the phone and
 * phone-plus-SMS containers, the code entry field, hint and action TextViews, and a divider. It
 * also holds the ClickHandler and SmsPhoneBean variables for the concrete binding. Setting the
 * bean is abstract, so the subclass can register the bean for change tracking. getSmsPhone returns
 * the stored bean to code that writes user input back into it.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SmsCodeBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBusinessHint;
    @NonNull
    public final android.widget.TextView tvSendSms;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPhone;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPhoneAndSms;
    @NonNull
    public final com.meltara.quickpush.widge.view.ClearEditText etSmsCode;
    @NonNull
    public final android.view.View lineDivider;
    @NonNull
    public final android.widget.TextView tvGetSmsCode;
    @NonNull
    public final android.widget.TextView tvSubmit;
    // variables
    protected com.meltara.quickpush.ui.presenter.ClickHandler callback;
    /**
     * Null until a bean is set, so every reader has to handle null.
     */
    protected com.meltara.quickpush.ui.merchant.model.bean.SmsPhoneBean smsPhone;

    protected SmsCodeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView tvBusinessHint
            , android.widget.TextView tvSendSms
            , android.support.constraint.ConstraintLayout clPhone
            , android.support.constraint.ConstraintLayout clPhoneAndSms
            , com.meltara.quickpush.widge.view.ClearEditText etSmsCode
            , android.view.View lineDivider
            , android.widget.TextView tvGetSmsCode
            , android.widget.TextView tvSubmit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvBusinessHint = tvBusinessHint;
        this.tvSendSms = tvSendSms;
        this.clPhone = clPhone;
        this.clPhoneAndSms = clPhoneAndSms;
        this.etSmsCode = etSmsCode;
        this.lineDivider = lineDivider;
        this.tvGetSmsCode = tvGetSmsCode;
        this.tvSubmit = tvSubmit;
    }
    public abstract void setSmsPhone(@Nullable com.meltara.quickpush.ui.merchant.model.bean.SmsPhoneBean SmsPhone);
    @Nullable
    public com.meltara.quickpush.ui.merchant.model.bean.SmsPhoneBean getSmsPhone() {
        // Returns whatever the subclass setter last stored, or null before any bean is set.
        return smsPhone;
    }
}

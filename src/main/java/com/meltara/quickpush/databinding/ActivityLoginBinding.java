/*
 * Gives screens the login layout's LoginInputView and forgot-password text as final fields, filled
 * once by the generated subclass through the protected constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base class for the generated binding class of activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final com.meltara.quickpush.widge.view.LoginInputView livLogin;

    @NonNull
    public final android.widget.TextView tvForgetPwd;

    /**
     * The input view comes before the text view. The subclass passes them from slots 1 and 2.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.meltara.quickpush.widge.view.LoginInputView livLogin, android.widget.TextView tvForgetPwd) {
        super(bindingComponent, root, localFieldCount);
        this.livLogin = livLogin;
        this.tvForgetPwd = tvForgetPwd;
    }
}

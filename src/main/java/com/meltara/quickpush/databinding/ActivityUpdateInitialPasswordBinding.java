/*
 * Exposes the initial password screen's toolbar title and password check view as final fields. A
 * subclass passes both views in through the constructor and provides the binding behavior.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base class for the generated binding class of activity_update_initial_password.
 */
public abstract class ActivityUpdateInitialPasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView toolbarTitle;

    @NonNull
    public final com.meltara.quickpush.widge.view.CheckPwdView cpvUpdatePwd;

    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected ActivityUpdateInitialPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView toolbarTitle, com.meltara.quickpush.widge.view.CheckPwdView cpvUpdatePwd) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarTitle = toolbarTitle;
        this.cpvUpdatePwd = cpvUpdatePwd;
    }
}

/*
 * Abstract binding for the quick bind screen that holds the LoginInputView as a public final
 * field, set in the constructor after ViewDataBinding receives the component, root and local field
 * count.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityBindQuickBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.meltara.quickpush.widge.view.LoginInputView loginInput;

    /**
     * localFieldCount is passed through. ActivityBindQuickBindingImpl passes 0.
     */
    protected ActivityBindQuickBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.meltara.quickpush.widge.view.LoginInputView loginInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loginInput = loginInput;
    }
}

/*
 * Exposes a single frame container as a final field, set once by a subclass through the
 * constructor; the binding has no variables.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityMerchantDeviceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout container;

    // 构造函数
    protected ActivityMerchantDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}

/*
 * Declares the abstract binding for the splash screen, which exposes no views or variables and
 * only forwards the component, root and local field count to ViewDataBinding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

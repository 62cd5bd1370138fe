/*
 * Abstract ViewDataBinding subclass that only forwards the binding component, root view and local
 * field count to the superclass constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseDataBinding extends ViewDataBinding {

    protected BaseDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}

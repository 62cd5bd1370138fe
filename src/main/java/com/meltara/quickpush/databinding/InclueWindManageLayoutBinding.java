/*
 * Abstract binding that holds one TextView from its layout as a public final field, set once by a
 * subclass constructor after the ViewDataBinding base is built.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base class for the generated binding class.
 */
public abstract class InclueWindManageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected InclueWindManageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textView
) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}

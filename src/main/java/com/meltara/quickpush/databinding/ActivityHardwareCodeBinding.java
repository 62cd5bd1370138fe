/*
 * Gives typed access to a screen's single form line and its action button, both set once through
 * the constructor by a subclass. It declares no data variables, so it holds views only.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.SingleClickButton;

public abstract class ActivityHardwareCodeBinding extends ViewDataBinding {

    @NonNull
    public final SingleClickButton actionButton;
    @NonNull
    public final FormLineView formLine;

    protected ActivityHardwareCodeBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, SingleClickButton actionButton,
            FormLineView formLine) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.formLine = formLine;
    }
}

/*
 * Exposes a layout's FrameLayout container as a public final field so callers can place content in
 * it; the concrete binding finds the view and passes it here.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FrameBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameContainer;

    protected FrameBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout frameContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
    }
}

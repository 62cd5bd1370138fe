/*
 * Holds the two ViewStubProxy handles of a layout with two lazily inflated stubs, so callers can
 * inflate either stub and reach its binding; the concrete binding builds the proxies from the
 * mapped view tree and passes them here.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class DualViewStubBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.databinding.ViewStubProxy viewStubFirst;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubSecond;

    /**
     * Both proxies are final and set once, so each stub keeps the same proxy before and after it
     * is inflated.
     */
    protected DualViewStubBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.databinding.ViewStubProxy viewStubFirst
            , android.databinding.ViewStubProxy viewStubSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewStubFirst = viewStubFirst;
        this.viewStubSecond = viewStubSecond;
    }
}

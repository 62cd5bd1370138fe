/*
 * Abstract base holding the left and right ViewStubProxy wrappers, through which the subclass
 * reaches each stub and, once it is inflated, the binding of its content.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ViewStubBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.databinding.ViewStubProxy viewStubLeft;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubRight;

    /**
     * Stores the proxies as given; the subclass builds them around the stubs before calling.
     */
    protected ViewStubBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.databinding.ViewStubProxy viewStubLeft
        , android.databinding.ViewStubProxy viewStubRight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewStubLeft = viewStubLeft;
        this.viewStubRight = viewStubRight;
    }
}

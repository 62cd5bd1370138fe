/*
 * Holds four ViewStubProxy fields, each set once by the constructor. A subclass builds the proxies
 * from its stubs and links them to the binding, so rebinds reach layouts inflated later.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Wraps each ViewStub in a ViewStubProxy, which stays usable after the stub inflates. Its
 * getBinding returns null until then.
 */
public abstract class ActivityPhotoSimpleBinding extends ViewDataBinding {
    @NonNull
    public final ViewStubProxy stubOne;
    @NonNull
    public final ViewStubProxy stubTwo;
    @NonNull
    public final ViewStubProxy stubThree;
    @NonNull
    public final ViewStubProxy stubFour;

    /**
     * Proxies arrive in the order one, two, three, four, which need not match their slot numbers
     * in a subclass's bindings array.
     */
    protected ActivityPhotoSimpleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   ViewStubProxy stubOne, ViewStubProxy stubTwo, ViewStubProxy stubThree, ViewStubProxy stubFour) {
        super(bindingComponent, root, localFieldCount);
        this.stubOne = stubOne;
        this.stubTwo = stubTwo;
        this.stubThree = stubThree;
        this.stubFour = stubFour;
    }

}

/*
 * Declares two ViewStubProxy handles, firstStub and secondStub, for a layout with two lazily
 * inflated stubs. FragmentStepNameBindingImpl builds the proxies and passes them in, and they are
 * stored in final fields.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentStepNameBinding extends ViewDataBinding {
    @NonNull
    public final ViewStubProxy firstStub;
    @NonNull
    public final ViewStubProxy secondStub;


    /**
     * localFieldCount is forwarded to ViewDataBinding.
     */
    protected FragmentStepNameBinding(DataBindingComponent bindingComponent, View root,
                                  int localFieldCount, ViewStubProxy firstStub, ViewStubProxy secondStub) {
        super(bindingComponent, root, localFieldCount);
        this.firstStub = firstStub;
        this.secondStub = secondStub;
    }
}

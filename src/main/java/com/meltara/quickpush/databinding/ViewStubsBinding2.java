/*
 * Declares the abstract base for a layout with three view stubs. It keeps the three ViewStubProxy
 * wrappers, fixed at construction, and a protected mViewModel that a subclass sets.
 * localFieldCount passes straight to ViewDataBinding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class ViewStubsBinding2 extends ViewDataBinding {
    @NonNull
    public final ViewStubProxy firstStub;
    @NonNull
    public final ViewStubProxy secondStub;
    @NonNull
    public final ViewStubProxy thirdStub;
    protected ClickHandler mViewModel;

    protected ViewStubsBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ViewStubProxy firstStub, ViewStubProxy secondStub, ViewStubProxy thirdStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.thirdStub = thirdStub;
    }
}

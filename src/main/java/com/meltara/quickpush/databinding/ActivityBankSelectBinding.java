package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Abstract binding for the bank selection screen that holds a RecyclerView and a WaveSideBarView
 * as public final fields. Both are assigned once in the constructor after ViewDataBinding receives
 * the component, root and local field count, and subclasses implement the binding behaviour.
 */
public abstract class ActivityBankSelectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.meltara.quickpush.widge.view.siderbar.WaveSideBarView sideBar;

    protected ActivityBankSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , com.meltara.quickpush.widge.view.siderbar.WaveSideBarView sideBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }
}

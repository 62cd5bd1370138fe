/*
 * Abstract data binding for a screen with a confirm button, a container layout and a list view.
 * The generated subclass finds the three views and hands them to the protected constructor, which
 * keeps them in public final fields that callers use directly.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public abstract class ActivityStoreChooseCashierBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final RecyclerView rvList;
    protected ActivityStoreChooseCashierBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnConfirm
        , RelativeLayout rlContainer
        , RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.rlContainer = rlContainer;
        this.rvList = rvList;
    }

}

/*
 * Holds the unbind hardware screen's list and its swipe-refresh container as final fields, set
 * once in the constructor. A subclass supplies both views and all of the binding behavior, and no
 * variables are declared.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Base class for the generated binding class of activity_unbind_hardware.
 */
public abstract class ActivityUnbindHardwareBinding extends ViewDataBinding {

    @NonNull
    public final LuRecyclerView rvUnbindHardware;

    @NonNull
    public final SwipeRefreshLayout srlUnbindRefresh;

    /**
     * The views arrive by position: list first, refresh layout second.
     */
    protected ActivityUnbindHardwareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LuRecyclerView rvUnbindHardware, SwipeRefreshLayout srlUnbindRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.rvUnbindHardware = rvUnbindHardware;
        this.srlUnbindRefresh = srlUnbindRefresh;
    }
}

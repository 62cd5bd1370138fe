/*
 * Holds the store list screen's recycler view and its SwipeRefreshLayout as final fields, set once
 * by the protected constructor that a generated subclass calls after finding both views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Base class for the generated binding class of activity_iot_bind_choose_store_list.
 */
public abstract class ActivityIotBindChooseStoreListBinding extends ViewDataBinding {

    @NonNull
    public final LuRecyclerView rvIotBindChooseStore;

    @NonNull
    public final SwipeRefreshLayout srlIotBindChooseStore;

    /**
     * The recycler view comes first and the refresh layout second, and subclasses must pass them
     * in that order.
     */
    protected ActivityIotBindChooseStoreListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LuRecyclerView rvIotBindChooseStore, SwipeRefreshLayout srlIotBindChooseStore) {
        super(bindingComponent, root, localFieldCount);
        this.rvIotBindChooseStore = rvIotBindChooseStore;
        this.srlIotBindChooseStore = srlIotBindChooseStore;
    }
}

/*
 * Holds the two views of a list screen, a LuRecyclerView and a SwipeRefreshLayout, as public final
 * fields that a subclass fills once through the constructor and callers then read directly.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityStoreActivationSearchBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.meltara.quickpush.widge.recyclerview.LuRecyclerView recyclerList;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;

    /**
     * The superclass takes the component, root and watched-field count before the two views are
     * stored.
     */
    protected ActivityStoreActivationSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.meltara.quickpush.widge.recyclerview.LuRecyclerView recyclerList
        , android.support.v4.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
    }
}

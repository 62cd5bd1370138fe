/*
 * Holds the swipe-refresh container and the recycler list of a search screen's layout, plus a
 * SearchViewModel slot. A concrete subclass fills both final view fields through the protected
 * constructor and handles variable updates.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public abstract class ActivityClueStoreSearchBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.meltara.quickpush.widge.recyclerview.LuRecyclerView recyclerView;
    // variables
    protected com.meltara.quickpush.ui.work.viewmodel.SearchViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and both view references stay fixed once
     * assigned here.
     */
    protected ActivityClueStoreSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.support.v4.widget.SwipeRefreshLayout refreshLayout, com.meltara.quickpush.widge.recyclerview.LuRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}

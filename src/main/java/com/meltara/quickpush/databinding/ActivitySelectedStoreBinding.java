/*
 * Abstract data-binding base that keeps a list view and its pull-to-refresh container as final
 * public fields, filled once when a subclass passes the mapped views to the constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Same shape as RecyclerRefreshBinding4: a LuRecyclerView and its SwipeRefreshLayout, both fixed
 * at construction.
 */
public abstract class ActivitySelectedStoreBinding extends ViewDataBinding{

    @NonNull
    public final LuRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Views arrive already cast; their types differ, so a swapped order fails to compile instead
     * of binding the wrong view.
     */
    protected ActivitySelectedStoreBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                 int _localFieldCount, LuRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

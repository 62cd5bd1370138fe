/*
 * Abstract binding base holding three views located by a subclass: the plain View named emptyView,
 * a recycler view and a swipe-refresh layout. After passing the root and local field count to
 * ViewDataBinding, it stores them as public final fields and adds no variables or binding logic.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class BaseRecyclerRefreshBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View emptyView;
    @NonNull
    public final LuRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected BaseRecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View emptyView
            , LuRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}

/*
 * Abstract base for bindings whose layout holds a SwipeRefreshLayout and an LuRecyclerView, and
 * publishes both as final fields set once in the constructor. ConstraintRecyclerRefreshBinding
 * supplies them from its mapped view array. This base stores the references and adds no behaviour
 * of its own.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class RecyclerRefreshBinding4 extends ViewDataBinding {

    @NonNull
    public final LuRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass shown
     * passes 0.
     */
    protected RecyclerRefreshBinding4(DataBindingComponent bindingComponent
            , View root, int localFieldCount, LuRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

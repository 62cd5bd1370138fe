/*
 * Abstract holder for a passed-audit list. The constructor stores the recycler view and
 * swipe-refresh layout a subclass has located as public final fields, handing the root and
 * localFieldCount to ViewDataBinding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class BaseAuditPassListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LuRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected BaseAuditPassListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LuRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}

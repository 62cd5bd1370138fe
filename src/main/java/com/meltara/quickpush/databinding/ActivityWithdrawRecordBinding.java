/*
 * Keeps the list and the refresh layout of one screen as public final fields.
 * ActivityWithdrawRecordBindingImpl casts them from its mapped slots 2 and 1 and passes them up
 * through the constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Abstract holder for a list layout with pull-to-refresh. Both views are final and set once in the
 * constructor.
 */
public abstract class ActivityWithdrawRecordBinding extends ViewDataBinding {


    @NonNull
    public final LuRecyclerView recyclerView;


    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected ActivityWithdrawRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LuRecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

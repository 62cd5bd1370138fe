/*
 * Abstract binding for a search screen that exposes its LuRecyclerView and SwipeRefreshLayout as
 * public final fields. A concrete subclass finds both views in the inflated root and passes them
 * through the constructor, which forwards the root and local field count to ViewDataBinding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class ActivityMerchantSearchBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LuRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    // 构造函数
    protected ActivityMerchantSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     LuRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}

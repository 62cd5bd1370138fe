/*
 * Holds final references to five views of one list screen, a root, a recycler list, a
 * pull-to-refresh wrapper, a title and an empty-state text, all set once in the constructor; no
 * binding variable or click handler is declared.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class ActivityAlipayOperationAuthorizationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LuRecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;


    /**
     * Arguments come in a different order from the fields: recycleView fills recyclerView and
     * refreshLayout precedes the two text views, so callers must follow this parameter order.
     */
    protected ActivityAlipayOperationAuthorizationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, LuRecyclerView recycleView, SwipeRefreshLayout refreshLayout
            , TextView titleView, TextView emptyView) {
            super(bindingComponent, root, localFieldCount);
          this.rootLayout = rootLayout;
          this.recyclerView = recycleView;
          this.refreshLayout = refreshLayout;
          this.titleView = titleView;
          this.emptyView = emptyView;
    }
}

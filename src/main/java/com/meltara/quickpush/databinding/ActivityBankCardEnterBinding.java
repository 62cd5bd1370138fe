/*
 * Abstract base for the bank card entry screen binding that exposes its recycler view and swipe
 * refresh layout as public final fields; the constructor passes the component, root and local
 * field count to ViewDataBinding and stores both views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class ActivityBankCardEnterBinding extends ViewDataBinding {

  @NonNull
  public final LuRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected ActivityBankCardEnterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LuRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}

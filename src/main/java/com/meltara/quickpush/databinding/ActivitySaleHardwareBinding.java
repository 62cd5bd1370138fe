/*
 * Abstract binding for a list screen that exposes a LuRecyclerView and a SwipeRefreshLayout as
 * public final fields and keeps a protected click-handler variable. A concrete subclass supplies
 * the views through the constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class ActivitySaleHardwareBinding extends ViewDataBinding {
  @NonNull
  public final LuRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Assigned only by the subclass setter; it may stay null.
   */
  protected ClickHandler clickHandler;

  protected ActivitySaleHardwareBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LuRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}

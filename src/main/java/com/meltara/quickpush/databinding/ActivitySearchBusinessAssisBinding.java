/*
 * Declares the abstract binding for the business-assistant search screen. It exposes the
 * LuRecyclerView and the SwipeRefreshLayout as public final fields, which the subclass locates and
 * hands to the constructor in that order. No data variable is declared.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class ActivitySearchBusinessAssisBinding extends ViewDataBinding {
  @NonNull
  public final LuRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected ActivitySearchBusinessAssisBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LuRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}

/*
 * Abstract binding for the bind-store list screen. It exposes an empty view, a swipe refresh
 * layout, the root RelativeLayout and a LuRecyclerView as public final fields, and keeps a
 * BindStoreViewModel in a protected field. Subclasses implement setViewModel, and getViewModel
 * returns whatever that field holds.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltara.quickpush.ui.scan.viewmodel.BindStoreViewModel;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class ActivityBindStoreListBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final LuRecyclerView recyclerView;
  /**
   * Assigned by the subclass's setViewModel; nothing in this class sets it, so it stays null until
   * that call.
   */
  protected BindStoreViewModel viewModel;

  protected ActivityBindStoreListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View emptyView, SwipeRefreshLayout refreshLayout,
      RelativeLayout rootLayout, LuRecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BindStoreViewModel viewModel);

    @Nullable
    public BindStoreViewModel getViewModel() {
        return viewModel;
    }
}

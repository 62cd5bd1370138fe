/*
 * Declares the abstract binding for the store-binding search screen. It holds the swipe-refresh
 * container, a RelativeLayout and the LuRecyclerView as public final fields, plus a
 * BindStoreViewModel slot. A subclass finds the views and passes them up through the constructor.
 * It also implements setViewModel to fill the slot that getViewModel reads back.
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

public abstract class ActivitySearchBindStoreBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LuRecyclerView recyclerView;

  /**
   * Stays null until a subclass stores a model into it; getViewModel hands it back unchanged.
   */
  protected BindStoreViewModel viewModel;

  protected ActivitySearchBindStoreBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SwipeRefreshLayout swipeRefresh, RelativeLayout relativeLayout,
      LuRecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BindStoreViewModel viewModel);

    @Nullable
    public BindStoreViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Declares the abstract binding for the search-more screen. It holds a plain View, a
 * SwipeRefreshLayout, a RelativeLayout and the LuRecyclerView as public final fields, plus a
 * SearchViewModel slot. A subclass passes the four views into the constructor in this order and
 * implements setViewModel to store the model that getViewModel returns.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltara.quickpush.ui.work.viewmodel.SearchViewModel;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class ActivitySearchMoreBinding extends ViewDataBinding {
  @NonNull
  public final View viewLine;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LuRecyclerView recyclerView;

  /**
   * Null until a subclass stores a model; getViewModel returns it as is.
   */
  protected SearchViewModel viewModel;

  protected ActivitySearchMoreBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View viewLine, SwipeRefreshLayout swipeRefresh,
      RelativeLayout relativeLayout, LuRecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.viewLine = viewLine;
    this.swipeRefresh = swipeRefresh;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
        return viewModel;
    }
}

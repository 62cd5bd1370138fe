/*
 * Declares the views and view-model slot of a search screen binding: a divider view, two images,
 * four relative layouts, two recycler views and a scroll view. A subclass locates these views in
 * the inflated tree and passes them to the protected constructor, which stores them in public
 * final fields for screens to use directly. setViewModel is left to the subclass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.meltara.quickpush.ui.work.viewmodel.SearchViewModel;

public abstract class SearchBinding2 extends ViewDataBinding {
  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The subclass assigns this through setViewModel; the base class only holds it.
   */
  protected SearchViewModel viewModel;

  protected SearchBinding2(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View viewLine, ImageView imageOne, ImageView imageTwo,
      RelativeLayout layoutOne, RelativeLayout layoutTwo, RelativeLayout layoutThree,
      RelativeLayout layoutFour, RecyclerView recyclerViewOne, RecyclerView recyclerViewTwo,
      ScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.viewLine = viewLine;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewTwo = recyclerViewTwo;
    this.scrollView = scrollView;
  }

  /**
   * Each implementation decides whether assigning a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}

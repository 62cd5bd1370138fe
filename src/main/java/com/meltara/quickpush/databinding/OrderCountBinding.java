/*
 * Declares the view fields and the two bound variables of the order-count layout binding. The
 * subclass fills every view field once in its constructor and then reads handler and count
 * whenever it rebinds. Calls to setCount go to the subclass, which stores the value and marks it
 * dirty so that the next bind pass writes it into titleText.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class OrderCountBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView acceptCountText;
  @NonNull
  public final android.support.constraint.ConstraintLayout orderButtonLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final android.support.v7.widget.RecyclerView orderList;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView actionText;
  /**
   * The subclass reads this at click time rather than copying it into a view, so while it is null,
   * clicks on actionText do nothing.
   */
  protected ClickHandler handler;
  protected int count;
  protected OrderCountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.TextView acceptCountText, android.support.constraint.ConstraintLayout orderButtonLayout
    , View divider, android.support.v7.widget.RecyclerView orderList, TextView titleText, TextView actionText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.acceptCountText = acceptCountText;
    this.orderButtonLayout = orderButtonLayout;
    this.divider = divider;
    this.orderList = orderList;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  public abstract void setCount(int count);
}

/*
 * Holds typed references to the views of a form screen (three form lines, a status text, a
 * divider, a constraint container and a submit button), so callers use fields instead of view
 * lookups. A concrete subclass takes each view from its mapped bindings array and passes them all
 * through the one constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;

/**
 *   开户
 */
public abstract class ActivityForgetPwdBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final com.meltara.quickpush.widge.view.SingleClickButton submitButton;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final View divider;
  @NonNull
  public final android.support.constraint.ConstraintLayout openAccountLayout;
  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView firstLine;
  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView secondLine;
  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView thirdLine;
  /**
   * Click handler variable. Subclasses assign it through their setter, and it may stay null.
   */
  protected ClickHandler handler;
  /**
   * Every view argument is stored in a final field, so each reference stays fixed for the life of
   * the binding.
   */
  protected ActivityForgetPwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , com.meltara.quickpush.widge.view.SingleClickButton submitButton, TextView statusText
    , View divider, android.support.constraint.ConstraintLayout openAccountLayout
    , com.meltara.quickpush.widge.view.FormLineView firstLine, com.meltara.quickpush.widge.view.FormLineView secondLine
    , com.meltara.quickpush.widge.view.FormLineView thirdLine) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.statusText = statusText;
    this.divider = divider;
    this.openAccountLayout = openAccountLayout;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }
}

/*
 * Holds the views of a password prompt, an input view and two text views, plus a click handler and
 * a password string that a subclass binds.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.PasswordView;

public abstract class PasswordBinding extends ViewDataBinding {
  @NonNull
  public final PasswordView passwordView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView hintText;
  protected ClickHandler clickHandler;
  /**
   * Nothing here assigns it, so it stays null until a subclass stores a value.
   */
  protected String password;

  protected PasswordBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, PasswordView passwordView, TextView titleText, TextView hintText) {
    super(bindingComponent, root, localFieldCount);
    this.passwordView = passwordView;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  /**
   * Abstract, so each subclass decides how the value reaches the views; null is an allowed
   * argument.
   */
  public abstract void setPassword(@Nullable String password);
}

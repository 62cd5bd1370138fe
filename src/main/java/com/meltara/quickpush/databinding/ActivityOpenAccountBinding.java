/*
 * Abstract binding for an open-account form. It exposes the submit button, the title text, the
 * form container and two FormLineView rows as public final fields, plus a protected click-handler
 * variable. A concrete subclass resolves the views from the inflated layout and passes them to the
 * constructor in this order.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltara.quickpush.widge.view.FormLineView;

public abstract class ActivityOpenAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout layoutOpenAccount;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineFirst;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineSecond;

  /**
   * Left null until the subclass's setPresenter assigns it.
   */
  protected com.meltara.quickpush.ui.presenter.ClickHandler mPresenter;

  protected ActivityOpenAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnSubmit, TextView tvTitle, ConstraintLayout layoutOpenAccount,
      FormLineView lineFirst, FormLineView lineSecond) {
    super(bindingComponent, root, localFieldCount);
    this.btnSubmit = btnSubmit;
    this.tvTitle = tvTitle;
    this.layoutOpenAccount = layoutOpenAccount;
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
  }
}

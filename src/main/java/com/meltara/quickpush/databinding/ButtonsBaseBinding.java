/*
 * Holds the view handles for a small layout with a button, a constraint layout section, two form
 * lines and a label, plus a protected click-handler slot; a concrete subclass locates the views
 * and passes them to the constructor, which stores each once in a final field.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltara.quickpush.widge.view.FormLineView;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineA;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineB;

  @NonNull
  public final TextView tvLabel;

  protected com.meltara.quickpush.ui.presenter.ClickHandler mPresenter;

  /**
   * A subclass must follow this argument order; lineA and lineB share a type, so swapping them
   * would still compile.
   */
  protected ButtonsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnFirst, ConstraintLayout layoutSecond, FormLineView lineA,
      FormLineView lineB, TextView tvLabel) {
    super(bindingComponent, root, localFieldCount);
    this.btnFirst = btnFirst;
    this.layoutSecond = layoutSecond;
    this.lineA = lineA;
    this.lineB = lineB;
    this.tvLabel = tvLabel;
  }
}

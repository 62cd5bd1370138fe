/*
 * Declares the views and click-handler slot of the school-hardware layout binding. A subclass
 * finds the views and hands them to the protected constructor, which keeps them in public final
 * fields. The subclass reads the stored handler whenever rootLayout or layoutQr is clicked.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class SchoolHardwareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layoutQr;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageQr;

  protected ClickHandler clickHandler;

  protected SchoolHardwareBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout layoutQr,
      ImageView imageSetting, ImageView imageQr) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutQr = layoutQr;
    this.imageSetting = imageSetting;
    this.imageQr = imageQr;
  }
}

/*
 * Declares the views and click-handler slot of the scan-QR-code layout binding. A subclass finds
 * the views in the inflated tree and passes them to the protected constructor, which keeps them in
 * public final fields for callers to use directly.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.SingleClickButton;

public abstract class ScanQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final SingleClickButton buttonScan;

  @NonNull
  public final TextView textTime;

  /**
   * The subclass reads this when the scan button is clicked and forwards the click to it; while it
   * is null, clicks are dropped.
   */
  protected ClickHandler clickHandler;

  protected ScanQrCodeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ConstraintLayout rootLayout, ImageView imageIcon, TextView textTitle,
      SingleClickButton buttonScan, TextView textTime) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.buttonScan = buttonScan;
    this.textTime = textTime;
  }
}

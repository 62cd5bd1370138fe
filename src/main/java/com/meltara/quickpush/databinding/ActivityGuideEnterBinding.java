/*
 * Abstract base for a guide screen binding. Its constructor stores five final view references
 * once, and it keeps a protected click handler for a subclass to set and read.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;

/**
 * Root container plus overlay, icon, title and subtitle views. Clicks on the container go to
 * handler, which may be null.
 */
public abstract class ActivityGuideEnterBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final android.widget.RelativeLayout container;
  @NonNull
  public final View overlay;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  protected ClickHandler handler;
  /**
   * Fields are assigned in parameter order (icon, container, overlay, title, subtitle). A subclass
   * must pass its mapped views in that order, whatever their slot numbers.
   */
  protected ActivityGuideEnterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView icon, android.widget.RelativeLayout container, View overlay, TextView titleText
    , TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.container = container;
    this.overlay = overlay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

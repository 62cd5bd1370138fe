/*
 * Exposes the relative container and an overlay view of a guide screen as fixed fields, plus a
 * click handler variable that a subclass sets; the subclass passes both views in through the
 * constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class ActivityGuideClueBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout container;
  @NonNull
  public final View overlay;
  protected ClickHandler handler;
  protected ActivityGuideClueBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.RelativeLayout container, View overlay) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.overlay = overlay;
  }
}

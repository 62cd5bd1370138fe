/*
 * Declares the handles for an equipment-management screen with three clickable entries, each a
 * ConstraintLayout with its own icon, plus a ClickHandler variable. The subclass reads that
 * handler when an entry is clicked. The protected constructor fixes all six view references, and
 * setHandler lives in the subclass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class ActivityEquipmentManageBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout acceptItem;
  @NonNull
  public final android.support.constraint.ConstraintLayout distributeItem;
  @NonNull
  public final android.support.constraint.ConstraintLayout recycleItem;
  @NonNull
  public final ImageView acceptIcon;
  @NonNull
  public final ImageView distributeIcon;
  @NonNull
  public final ImageView recycleIcon;
  /**
   * Read by the subclass's callback on each click rather than at bind time.
   */
  protected ClickHandler handler;
  protected ActivityEquipmentManageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.support.constraint.ConstraintLayout acceptItem, android.support.constraint.ConstraintLayout distributeItem
    , android.support.constraint.ConstraintLayout recycleItem, ImageView acceptIcon, ImageView distributeIcon
    , ImageView recycleIcon) {
    super(bindingComponent, root, localFieldCount);
    this.acceptItem = acceptItem;
    this.distributeItem = distributeItem;
    this.recycleItem = recycleItem;
    this.acceptIcon = acceptIcon;
    this.distributeIcon = distributeIcon;
    this.recycleIcon = recycleIcon;
  }
}

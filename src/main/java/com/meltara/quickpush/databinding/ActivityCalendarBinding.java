/*
 * Declares the calendar screen's binding. It holds the confirm button, calendar view and button
 * layout, fixed at construction, plus three variables: a click handler, an enabled flag and a
 * calendar bean. A subclass stores these variables and applies them to the views. Only
 * setDateSelected and setCalendarBean are abstract here.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import com.meltara.quickpush.ui.datacenter.model.bean.CalendarBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.calender.CalendarView;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final CalendarView calendarView;
  @NonNull
  public final ConstraintLayout buttonLayout;
  protected ClickHandler clickHandler;
  protected Boolean enabled;
  protected CalendarBean calendarBean;

  /**
   * The views arrive already found and are stored as given. localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityCalendarBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button confirmButton, CalendarView calendarView,
      ConstraintLayout buttonLayout) {
    super(bindingComponent, root, localFieldCount);
    this.confirmButton = confirmButton;
    this.calendarView = calendarView;
    this.buttonLayout = buttonLayout;
  }

  public abstract void setDateSelected(@Nullable Boolean enabled);

  public abstract void setCalendarBean(@Nullable CalendarBean calendarBean);
}

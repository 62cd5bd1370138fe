/*
 * Declares the base binding for a layout with a title, back and next icons, previous and next
 * buttons, three StepSelectView step markers inside two layouts with two dividers, and a
 * NoScrollViewPager. The constructor receives every view once and keeps it in a final field, while
 * request and clickListener stay mutable for subclasses, which must implement setRequest.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.StepSelectView;
import com.meltara.quickpush.widge.viewGroup.NoScrollViewPager;

public abstract class BankCardEnterBinding6 extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView prevButton;

  @NonNull
  public final ConstraintLayout stepOneLayout;

  @NonNull
  public final StepSelectView stepOne;

  @NonNull
  public final ConstraintLayout stepTwoLayout;

  @NonNull
  public final StepSelectView stepThree;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final StepSelectView stepTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoScrollViewPager viewPager;

  protected BankCardEnterRequest request;

  protected ClickHandler clickListener;

  /**
   * Views arrive in a different order from the field declarations and each is assigned by name, so
   * callers must pass them in exactly this parameter order.
   */
  protected BankCardEnterBinding6(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView backIcon,
      ImageView nextIcon, ConstraintLayout stepOneLayout,
      ConstraintLayout stepTwoLayout, StepSelectView stepOne,
      StepSelectView stepTwo, View divider1, View divider2,
      StepSelectView stepThree, TextView nextButton, TextView prevButton,
      NoScrollViewPager viewPager) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.nextIcon = nextIcon;
    this.stepOneLayout = stepOneLayout;
    this.stepTwoLayout = stepTwoLayout;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.stepThree = stepThree;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.viewPager = viewPager;
  }

  /**
   * Accepts null; how the request reaches the views is left to the subclass.
   */
  public abstract void setRequest(@Nullable BankCardEnterRequest request);
}

/*
 * Exposes each view of a form screen as a final public field, so callers reach them directly
 * without lookups, and carries a click handler for the layout. A concrete subclass passes the root
 * and every child view through the constructor, which gives the first three arguments to
 * ViewDataBinding and stores the rest as they are.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.SingleClickButton;

/**
 * Abstract, so an instance only exists through a subclass, which must call the protected
 * constructor below.
 */
public abstract class FormActivityBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so the subclass must pass a real view for each
   * one, and none can be swapped after construction.
   */
  @NonNull
  public final SingleClickButton submitButton;
  @NonNull
  public final RadioButton yesRadio;
  @NonNull
  public final RadioButton noRadio;
  @NonNull
  public final EditText inputText;
  @NonNull
  public final FormLineView formLineName;
  @NonNull
  public final FormLineView formLinePhone;
  @NonNull
  public final FormLineView formLineAddress;
  @NonNull
  public final FormLineView formLineType;
  @NonNull
  public final FormLineView formLineArea;
  @NonNull
  public final RoundCornerImageView avatarImage;
  @NonNull
  public final FormLineView formLineCode;
  @NonNull
  public final FormLineView formLineRemark;
  @NonNull
  public final FormLineView formLineTime;
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageUploadView uploadView;
  /**
   * Not final and never assigned in this class, so it stays null until a subclass sets it.
   */
  protected ClickHandler viewModel;

  /**
   * Parameters are matched by position: several FormLineView arguments sit side by side, so
   * passing two in the wrong order still compiles but wires the wrong view to a field.
   */
  protected FormActivityBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SingleClickButton submitButton, RadioButton yesRadio,
      RadioButton noRadio, EditText inputText, FormLineView formLineName,
      FormLineView formLinePhone, FormLineView formLineAddress, FormLineView formLineType,
      FormLineView formLineArea, RoundCornerImageView avatarImage, FormLineView formLineCode,
      FormLineView formLineRemark, FormLineView formLineTime, RadioGroup radioGroup,
      RelativeLayout container, TextView titleText, ImageUploadView uploadView) {
    // The parent is built first; localFieldCount tells ViewDataBinding how many observable fields
    // this binding tracks.
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.yesRadio = yesRadio;
    this.noRadio = noRadio;
    this.inputText = inputText;
    this.formLineName = formLineName;
    this.formLinePhone = formLinePhone;
    this.formLineAddress = formLineAddress;
    this.formLineType = formLineType;
    this.formLineArea = formLineArea;
    this.avatarImage = avatarImage;
    this.formLineCode = formLineCode;
    this.formLineRemark = formLineRemark;
    this.formLineTime = formLineTime;
    this.radioGroup = radioGroup;
    this.container = container;
    this.titleText = titleText;
    this.uploadView = uploadView;
  }
}

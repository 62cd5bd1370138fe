/*
 * Holds typed references to every view of a store information form, so callers reach each widget
 * without looking it up by id. A concrete subclass builds the views, passes them in one fixed
 * order to the protected constructor, and each is kept in a public final field. Two protected
 * fields hold the state the binding works from: the store bean and the click handler. The store
 * bean is supplied through the abstract setStoreInfo, and how it reaches the views is left to the
 * subclass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.SingleClickButton;
import com.meltara.quickpush.widge.view.TimeSelectView;

/**
 * Abstract over ViewDataBinding. Code that holds this type can reach the named views and set the
 * store bean without knowing which subclass it has.
 */
public abstract class StoreInfoFormBinding extends ViewDataBinding {
  @NonNull
  public final SingleClickButton submitButton;

  /**
   * Four radio buttons sit apart from the two RadioGroup fields further down. Which button belongs
   * to which group is not stated here.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final RadioButton fourthRadio;

  /**
   * The top container is kept as its own field, apart from constraintContainer further down. Both
   * are ConstraintLayout, so the names are the only way to tell them apart.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  /**
   * The only EditText in the form. Any other text input goes through the FormLineView,
   * TimeSelectView or ImageUploadView widgets.
   */
  @NonNull
  public final EditText nameEdit;

  /**
   * FormLineView fields are split into two runs, one to five here and six to twelve later. This
   * matches where each run falls in the constructor's parameter list.
   */
  @NonNull
  public final FormLineView formLineOne;

  @NonNull
  public final FormLineView formLineTwo;

  @NonNull
  public final FormLineView formLineThree;

  @NonNull
  public final FormLineView formLineFour;

  @NonNull
  public final FormLineView formLineFive;

  /**
   * Plain ImageView and RoundCornerImageView fields alternate here. Code that sets corner rounding
   * must use the RoundCornerImageView fields.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RoundCornerImageView roundImageOne;

  @NonNull
  public final RoundCornerImageView roundImageTwo;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RoundCornerImageView roundImageThree;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final RoundCornerImageView roundImageFour;

  @NonNull
  public final RoundCornerImageView roundImageFive;

  /**
   * The first ImageUploadView sits among the image fields. The other ten come at the end of the
   * class, so all eleven upload widgets are not next to each other.
   */
  @NonNull
  public final ImageUploadView uploadViewOne;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final RoundCornerImageView roundImageSix;

  @NonNull
  public final RoundCornerImageView roundImageSeven;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final RoundCornerImageView roundImageEight;

  @NonNull
  public final FormLineView formLineSix;

  @NonNull
  public final FormLineView formLineSeven;

  @NonNull
  public final FormLineView formLineEight;

  @NonNull
  public final FormLineView formLineNine;

  @NonNull
  public final FormLineView formLineTen;

  @NonNull
  public final FormLineView formLineEleven;

  @NonNull
  public final FormLineView formLineTwelve;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * The two groups are separate RadioGroup instances, and a checked state in one does not affect
   * the other.
   */
  @NonNull
  public final RadioGroup firstRadioGroup;

  @NonNull
  public final RadioGroup secondRadioGroup;

  /**
   * The single RecyclerView in the form. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Twenty-one RelativeLayout rows share this one type. A mix-up between them compiles without
   * error, so the names are the only guard.
   */
  @NonNull
  public final RelativeLayout rowLayoutOne;

  @NonNull
  public final RelativeLayout rowLayoutTwo;

  @NonNull
  public final RelativeLayout rowLayoutThree;

  @NonNull
  public final RelativeLayout rowLayoutFour;

  @NonNull
  public final RelativeLayout rowLayoutFive;

  @NonNull
  public final RelativeLayout rowLayoutSix;

  @NonNull
  public final RelativeLayout rowLayoutSeven;

  @NonNull
  public final RelativeLayout rowLayoutEight;

  @NonNull
  public final RelativeLayout rowLayoutNine;

  @NonNull
  public final RelativeLayout rowLayoutTen;

  @NonNull
  public final RelativeLayout rowLayoutEleven;

  @NonNull
  public final RelativeLayout rowLayoutTwelve;

  @NonNull
  public final RelativeLayout rowLayoutThirteen;

  @NonNull
  public final RelativeLayout rowLayoutFourteen;

  @NonNull
  public final RelativeLayout rowLayoutFifteen;

  @NonNull
  public final RelativeLayout rowLayoutSixteen;

  @NonNull
  public final RelativeLayout rowLayoutSeventeen;

  /**
   * This container falls between rowLayoutSeventeen and rowLayoutEighteen in both the field list
   * and the constructor.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final RelativeLayout rowLayoutEighteen;

  @NonNull
  public final RelativeLayout rowLayoutNineteen;

  @NonNull
  public final RelativeLayout rowLayoutTwenty;

  @NonNull
  public final RelativeLayout rowLayoutTwentyOne;

  /**
   * The form's ScrollView. It wraps the long list of rows so the whole form can scroll.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The two TimeSelectView fields come as a start and end pair. Nothing in this class checks that
   * start comes before end.
   */
  @NonNull
  public final TimeSelectView startTimeView;

  @NonNull
  public final TimeSelectView endTimeView;

  /**
   * Five label TextViews, separate from titleText and footerText above.
   */
  @NonNull
  public final TextView labelTextOne;

  @NonNull
  public final TextView labelTextTwo;

  @NonNull
  public final TextView labelTextThree;

  @NonNull
  public final TextView labelTextFour;

  @NonNull
  public final TextView labelTextFive;

  /**
   * Upload widgets two to eleven. Together with uploadViewOne there are eleven ImageUploadView
   * fields.
   */
  @NonNull
  public final ImageUploadView uploadViewTwo;

  @NonNull
  public final ImageUploadView uploadViewThree;

  @NonNull
  public final ImageUploadView uploadViewFour;

  @NonNull
  public final ImageUploadView uploadViewFive;

  @NonNull
  public final ImageUploadView uploadViewSix;

  @NonNull
  public final ImageUploadView uploadViewSeven;

  @NonNull
  public final ImageUploadView uploadViewEight;

  @NonNull
  public final ImageUploadView uploadViewNine;

  @NonNull
  public final ImageUploadView uploadViewTen;

  @NonNull
  public final ImageUploadView uploadViewEleven;

  /**
   * Set through setStoreInfo. It is protected so a subclass can read it when it refreshes the
   * views.
   */
  protected StoreInfoBean mStoreInfo;

  /**
   * Holds the ClickHandler for the form, typed by the ui.presenter package. This class declares no
   * setter for it.
   */
  protected ClickHandler mPresenter;

  /**
   * Every argument is positional, and many share a type (twenty-one RelativeLayout, twelve
   * FormLineView, eleven ImageUploadView). A subclass that swaps two of the same type still
   * compiles but binds the wrong view to a field, so the order must match this list exactly.
   */
  protected StoreInfoFormBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SingleClickButton submitButton, RadioButton firstRadio,
      RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio,
      ConstraintLayout rootLayout, View dividerView, TextView titleText, EditText nameEdit,
      FormLineView formLineOne, FormLineView formLineTwo, FormLineView formLineThree,
      FormLineView formLineFour, FormLineView formLineFive, ImageView logoImage,
      RoundCornerImageView roundImageOne, RoundCornerImageView roundImageTwo, ImageView imageTwo,
      RoundCornerImageView roundImageThree, ImageView imageThree, RoundCornerImageView roundImageFour,
      RoundCornerImageView roundImageFive, ImageUploadView uploadViewOne, ImageView imageFour,
      RoundCornerImageView roundImageSix, RoundCornerImageView roundImageSeven, ImageView imageFive,
      RoundCornerImageView roundImageEight, FormLineView formLineSix, FormLineView formLineSeven,
      FormLineView formLineEight, FormLineView formLineNine, FormLineView formLineTen,
      FormLineView formLineEleven, FormLineView formLineTwelve, TextView footerText,
      View firstDivider, View secondDivider, RadioGroup firstRadioGroup,
      RadioGroup secondRadioGroup, RecyclerView recyclerView, RelativeLayout rowLayoutOne,
      RelativeLayout rowLayoutTwo, RelativeLayout rowLayoutThree, RelativeLayout rowLayoutFour,
      RelativeLayout rowLayoutFive, RelativeLayout rowLayoutSix, RelativeLayout rowLayoutSeven,
      RelativeLayout rowLayoutEight, RelativeLayout rowLayoutNine, RelativeLayout rowLayoutTen,
      RelativeLayout rowLayoutEleven, RelativeLayout rowLayoutTwelve,
      RelativeLayout rowLayoutThirteen, RelativeLayout rowLayoutFourteen,
      RelativeLayout rowLayoutFifteen, RelativeLayout rowLayoutSixteen,
      RelativeLayout rowLayoutSeventeen, ConstraintLayout constraintContainer,
      RelativeLayout rowLayoutEighteen, RelativeLayout rowLayoutNineteen,
      RelativeLayout rowLayoutTwenty, RelativeLayout rowLayoutTwentyOne, ScrollView scrollView,
      TimeSelectView startTimeView, TimeSelectView endTimeView, TextView labelTextOne,
      TextView labelTextTwo, TextView labelTextThree, TextView labelTextFour,
      TextView labelTextFive, ImageUploadView uploadViewTwo, ImageUploadView uploadViewThree,
      ImageUploadView uploadViewFour, ImageUploadView uploadViewFive, ImageUploadView uploadViewSix,
      ImageUploadView uploadViewSeven, ImageUploadView uploadViewEight,
      ImageUploadView uploadViewNine, ImageUploadView uploadViewTen,
      ImageUploadView uploadViewEleven) {
    // Must run first. It hands the binding component, the root view and the number of observed
    // local fields to ViewDataBinding, which needs these to track changes.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into the final field of the same name.
    // Because the fields are final, the view set cannot change after construction.
    this.submitButton = submitButton;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.nameEdit = nameEdit;
    this.formLineOne = formLineOne;
    this.formLineTwo = formLineTwo;
    this.formLineThree = formLineThree;
    this.formLineFour = formLineFour;
    this.formLineFive = formLineFive;
    this.logoImage = logoImage;
    this.roundImageOne = roundImageOne;
    this.roundImageTwo = roundImageTwo;
    this.imageTwo = imageTwo;
    this.roundImageThree = roundImageThree;
    this.imageThree = imageThree;
    this.roundImageFour = roundImageFour;
    this.roundImageFive = roundImageFive;
    this.uploadViewOne = uploadViewOne;
    this.imageFour = imageFour;
    this.roundImageSix = roundImageSix;
    this.roundImageSeven = roundImageSeven;
    this.imageFive = imageFive;
    this.roundImageEight = roundImageEight;
    this.formLineSix = formLineSix;
    this.formLineSeven = formLineSeven;
    this.formLineEight = formLineEight;
    this.formLineNine = formLineNine;
    this.formLineTen = formLineTen;
    this.formLineEleven = formLineEleven;
    this.formLineTwelve = formLineTwelve;
    this.footerText = footerText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    // The radio groups are stored after the dividers and before the RecyclerView, following the
    // parameter order.
    this.firstRadioGroup = firstRadioGroup;
    this.secondRadioGroup = secondRadioGroup;
    this.recyclerView = recyclerView;
    this.rowLayoutOne = rowLayoutOne;
    this.rowLayoutTwo = rowLayoutTwo;
    this.rowLayoutThree = rowLayoutThree;
    this.rowLayoutFour = rowLayoutFour;
    this.rowLayoutFive = rowLayoutFive;
    this.rowLayoutSix = rowLayoutSix;
    this.rowLayoutSeven = rowLayoutSeven;
    this.rowLayoutEight = rowLayoutEight;
    this.rowLayoutNine = rowLayoutNine;
    this.rowLayoutTen = rowLayoutTen;
    this.rowLayoutEleven = rowLayoutEleven;
    this.rowLayoutTwelve = rowLayoutTwelve;
    this.rowLayoutThirteen = rowLayoutThirteen;
    this.rowLayoutFourteen = rowLayoutFourteen;
    this.rowLayoutFifteen = rowLayoutFifteen;
    this.rowLayoutSixteen = rowLayoutSixteen;
    this.rowLayoutSeventeen = rowLayoutSeventeen;
    this.constraintContainer = constraintContainer;
    this.rowLayoutEighteen = rowLayoutEighteen;
    this.rowLayoutNineteen = rowLayoutNineteen;
    this.rowLayoutTwenty = rowLayoutTwenty;
    this.rowLayoutTwentyOne = rowLayoutTwentyOne;
    // scrollView is stored here, after the rows and before the time views, in the same place it
    // holds in the parameter list.
    this.scrollView = scrollView;
    this.startTimeView = startTimeView;
    this.endTimeView = endTimeView;
    this.labelTextOne = labelTextOne;
    this.labelTextTwo = labelTextTwo;
    this.labelTextThree = labelTextThree;
    this.labelTextFour = labelTextFour;
    this.labelTextFive = labelTextFive;
    this.uploadViewTwo = uploadViewTwo;
    this.uploadViewThree = uploadViewThree;
    this.uploadViewFour = uploadViewFour;
    this.uploadViewFive = uploadViewFive;
    this.uploadViewSix = uploadViewSix;
    this.uploadViewSeven = uploadViewSeven;
    this.uploadViewEight = uploadViewEight;
    this.uploadViewNine = uploadViewNine;
    this.uploadViewTen = uploadViewTen;
    // This is the last assignment. After it, every public field refers to the view passed in for
    // it.
    this.uploadViewEleven = uploadViewEleven;
  }

  public abstract void setStoreInfo(@Nullable StoreInfoBean storeInfo);
}

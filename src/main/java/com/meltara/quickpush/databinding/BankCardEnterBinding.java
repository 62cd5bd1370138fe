/*
 * Declares the view handles for the bank card entry form and the two variables its layout binds
 * to. A concrete binding subclass finds each view in the inflated layout and passes it up through
 * the constructor, which stores every handle once in a final field. Screen code reads the public
 * fields to reach views directly. Form data comes in through setBankCardEnterRequest, which the
 * subclass implements. mPresenter and mBankCardRequest are protected, so the subclass can hold the
 * current values and read them when it rebinds.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Abstract, so instances come only from a subclass that locates the views and implements
 * setBankCardEnterRequest.
 */
public abstract class BankCardEnterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutCardFront;

  @NonNull
  public final ConstraintLayout layoutCardBack;

  @NonNull
  public final ConstraintLayout layoutCardHolder;

  @NonNull
  public final ConstraintLayout layoutCardNumber;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardHint;

  @NonNull
  public final com.meltara.quickpush.widge.view.RoundCornerImageView ivCardFront;

  @NonNull
  public final com.meltara.quickpush.widge.view.RoundCornerImageView ivCardBack;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineBankName;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineBankBranch;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineCardNumber;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineAccountType;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineBankProvince;

  @NonNull
  public final TextView tvBankProvinceLabel;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView linePhone;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineIdNumber;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineName;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineCity;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineRegion;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineAddress;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineEmail;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineZip;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineFax;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineMobile;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineOther;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineContact;

  @NonNull
  public final TextView tvContactLabel;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineContactPhone;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineContactMail;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineContactFax;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineContactAddress;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineContactZip;

  @NonNull
  public final com.meltara.quickpush.widge.view.FormLineView lineContactOther;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final com.meltara.quickpush.widge.view.RoundCornerImageView ivIdFront;

  @NonNull
  public final com.meltara.quickpush.widge.view.RoundCornerImageView ivIdBack;

  @NonNull
  public final com.meltara.quickpush.widge.view.RoundCornerImageView ivLicense;

  @NonNull
  public final TextView tvNoteFirst;

  @NonNull
  public final TextView tvNoteSecond;

  /**
   * Click handler slot for the layout; this class only declares it, and any setting or reading
   * happens in a subclass.
   */
  protected com.meltara.quickpush.ui.presenter.ClickHandler mPresenter;

  /**
   * Request slot for the layout's form data; this class never reads or writes it, leaving that to
   * the subclass's setBankCardEnterRequest.
   */
  protected BankCardEnterRequest mBankCardRequest;

  /**
   * Parameters must come in exactly this order from the subclass. Many share a type, for example
   * the FormLineView run from lineBankName to lineContactOther, so swapping two of them still
   * compiles but binds the wrong view to a field.
   */
  protected BankCardEnterBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, ConstraintLayout layoutCardFront, ConstraintLayout layoutCardBack,
      ConstraintLayout layoutCardHolder, ConstraintLayout layoutCardNumber, TextView tvCardTitle,
      TextView tvCardHint, RoundCornerImageView ivCardFront, RoundCornerImageView ivCardBack,
      FormLineView lineBankName, FormLineView lineBankBranch, FormLineView lineCardNumber,
      FormLineView lineAccountType, FormLineView lineBankProvince, TextView tvBankProvinceLabel,
      FormLineView linePhone, FormLineView lineIdNumber, FormLineView lineName, FormLineView lineCity,
      FormLineView lineRegion, FormLineView lineAddress, FormLineView lineEmail, FormLineView lineZip,
      FormLineView lineFax, FormLineView lineMobile, FormLineView lineOther, FormLineView lineContact,
      TextView tvContactLabel, FormLineView lineContactPhone, FormLineView lineContactMail,
      FormLineView lineContactFax, FormLineView lineContactAddress, FormLineView lineContactZip,
      FormLineView lineContactOther, TextView tvFooter, RoundCornerImageView ivIdFront,
      RoundCornerImageView ivIdBack, RoundCornerImageView ivLicense, TextView tvNoteFirst,
      TextView tvNoteSecond) {
    // localFieldCount tells ViewDataBinding how many observable values the subclass tracks, so it
    // can size its listener slots; the assignments after it have no order dependency among
    // themselves.
    super(bindingComponent, root, localFieldCount);
    this.layoutCardFront = layoutCardFront;
    this.layoutCardBack = layoutCardBack;
    this.layoutCardHolder = layoutCardHolder;
    this.layoutCardNumber = layoutCardNumber;
    this.tvCardTitle = tvCardTitle;
    this.tvCardHint = tvCardHint;
    this.ivCardFront = ivCardFront;
    this.ivCardBack = ivCardBack;
    this.lineBankName = lineBankName;
    this.lineBankBranch = lineBankBranch;
    this.lineCardNumber = lineCardNumber;
    this.lineAccountType = lineAccountType;
    this.lineBankProvince = lineBankProvince;
    this.tvBankProvinceLabel = tvBankProvinceLabel;
    this.linePhone = linePhone;
    this.lineIdNumber = lineIdNumber;
    this.lineName = lineName;
    this.lineCity = lineCity;
    this.lineRegion = lineRegion;
    this.lineAddress = lineAddress;
    this.lineEmail = lineEmail;
    this.lineZip = lineZip;
    this.lineFax = lineFax;
    this.lineMobile = lineMobile;
    this.lineOther = lineOther;
    this.lineContact = lineContact;
    this.tvContactLabel = tvContactLabel;
    this.lineContactPhone = lineContactPhone;
    this.lineContactMail = lineContactMail;
    this.lineContactFax = lineContactFax;
    this.lineContactAddress = lineContactAddress;
    this.lineContactZip = lineContactZip;
    this.lineContactOther = lineContactOther;
    this.tvFooter = tvFooter;
    this.ivIdFront = ivIdFront;
    this.ivIdBack = ivIdBack;
    this.ivLicense = ivLicense;
    this.tvNoteFirst = tvNoteFirst;
    this.tvNoteSecond = tvNoteSecond;
  }

  /**
   * The annotation allows null, and what a null request shows on screen is decided by the
   * subclass's binding code; it is the only abstract method here.
   */
  public abstract void setBankCardEnterRequest(@Nullable BankCardEnterRequest request);
}

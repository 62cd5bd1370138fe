/*
 * Declares the view references and bound variables for a bank-card settings form, and leaves the
 * setters to a subclass that fills these fields from the inflated layout. The view fields are
 * final and set once in the constructor. The request and presenter fields are protected so that
 * the subclass's setters and click callbacks can read them directly.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ClearEditText;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.SingleClickButton;

public abstract class FragmentBankCardEnterOtherSettingBinding extends ViewDataBinding {
	@NonNull
	public final SingleClickButton submitButton;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final ConstraintLayout otherSettingLayout;
	@NonNull
	public final ClearEditText feeRateEdit;
	@NonNull
	public final FormLineView printNumView;
	@NonNull
	public final FormLineView termNumView;
	@NonNull
	public final TextView lineTitle;
	@NonNull
	public final TextView bankFeeLabel;
	@NonNull
	public final TextView bankFeeTip;
	/**
	 * Only the subclass's setRequest writes this; getRequest returns whatever was stored last,
	 * possibly null.
	 */
	protected BankCardEnterRequest request;
	/**
	 * No setter is declared here; the subclass adds one and reads this field when a click happens.
	 */
	protected ClickHandler presenter;

	protected FragmentBankCardEnterOtherSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
			SingleClickButton submitButton, TextView titleText, TextView subtitleText,
			ConstraintLayout otherSettingLayout, ClearEditText feeRateEdit, FormLineView printNumView,
			FormLineView termNumView, TextView lineTitle, TextView bankFeeLabel, TextView bankFeeTip) {
		// The local field count tells the base class how many observable slots to track; the
		// subclass passes 1 for the request.
		super(_bindingComponent, _root, _localFieldCount);
		this.submitButton = submitButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.otherSettingLayout = otherSettingLayout;
		this.feeRateEdit = feeRateEdit;
		this.printNumView = printNumView;
		this.termNumView = termNumView;
		this.lineTitle = lineTitle;
		this.bankFeeLabel = bankFeeLabel;
		this.bankFeeTip = bankFeeTip;
	}

	public abstract void setRequest(@Nullable BankCardEnterRequest request);

    @Nullable
    public BankCardEnterRequest getRequest() {
        return request;
    }
}

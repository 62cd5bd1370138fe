/*
 * Gives typed, final access to the views of a fee setting form: six clearable fee inputs, their
 * labels and tips, six icons, grouping layouts and a scroll view. It declares no binding
 * variables. The generated subclass only finds the views and passes them up once through the
 * constructor. Callers then read and write fee text through these fields directly.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.widge.view.ClearEditText;

/**
 * Base class for the generated binding class of fragment_step_fee.
 */
public abstract class FeeSettingBinding extends ViewDataBinding {

    /**
     * Both action controls are TextViews, not Buttons. This class attaches no click listener to
     * either, so the screen's code must set listeners on these fields.
     */
    @NonNull
    public final TextView btnFeeSubmit;

    @NonNull
    public final TextView btnFeeBack;

    /**
     * Its type is ConstraintLayout, a container. The et prefix it shares with the edit fields does
     * not make it an input, so do not read text from it.
     */
    @NonNull
    public final ConstraintLayout etBankFeeDebitCard;

    @NonNull
    public final ConstraintLayout clBankFeeDebitCard;

    @NonNull
    public final ConstraintLayout clBankFeeTitle;

    @NonNull
    public final ConstraintLayout clCreditCard;

    @NonNull
    public final ConstraintLayout clFee;

    @NonNull
    public final ConstraintLayout clMerchantTip;

    @NonNull
    public final ConstraintLayout clProcedureFee;

    @NonNull
    public final ConstraintLayout clProcedureTip;

    /**
     * The six ClearEditText inputs are the only editable views here. No variable is bound to them,
     * so their text stays in the views until code reads it from these fields.
     */
    @NonNull
    public final ClearEditText etBankFee;

    @NonNull
    public final ClearEditText etBankFeeTipDebitCard;

    @NonNull
    public final ClearEditText etCreditCardFee;

    @NonNull
    public final ClearEditText etProcedureFee;

    @NonNull
    public final ClearEditText etWxFee;

    @NonNull
    public final ClearEditText etZfbFee;

    /**
     * This class sets no image or listener on any of these icons; any change to them comes from
     * code that holds the fields.
     */
    @NonNull
    public final ImageView ivBank;

    @NonNull
    public final ImageView ivBankTitle;

    @NonNull
    public final ImageView ivCreditCard;

    @NonNull
    public final ImageView ivProcedureTip;

    @NonNull
    public final ImageView ivWx;

    @NonNull
    public final ImageView ivZfb;

    @NonNull
    public final LinearLayout llPayDebitCard;

    /**
     * llRoot and rootLayout are ordinary fields here. The subclass's slot 0 decides which view is
     * the layout root, not these names.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ScrollView svFee;

    @NonNull
    public final TextView tvBankFee;

    @NonNull
    public final TextView tvBankFeeDebitCard;

    @NonNull
    public final TextView tvBankFeeTip;

    @NonNull
    public final TextView tvBankFeeTipDebitCard;

    @NonNull
    public final TextView tvCreditCard;

    @NonNull
    public final TextView tvCreditCardTip;

    @NonNull
    public final TextView tvMerchantTip;

    @NonNull
    public final TextView tvProcedureFee;

    @NonNull
    public final TextView tvProcedureFeeTip;

    @NonNull
    public final TextView tvProcedureTip;

    @NonNull
    public final TextView tvSelectFee;

    @NonNull
    public final TextView tvWxFee;

    @NonNull
    public final TextView tvWxFeeTip;

    @NonNull
    public final TextView tvZfbFee;

    @NonNull
    public final TextView tvZfbFeeTip;

    /**
     * Many parameters share the TextView, ConstraintLayout or ClearEditText type, so a reordered
     * pair compiles but binds the wrong view. This order must match the subclass casts exactly.
     */
    protected FeeSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnFeeSubmit, TextView btnFeeBack, ConstraintLayout etBankFeeDebitCard,
            ConstraintLayout clBankFeeDebitCard, ConstraintLayout clBankFeeTitle, ConstraintLayout clCreditCard,
            ConstraintLayout clFee, ConstraintLayout clMerchantTip, ConstraintLayout clProcedureFee,
            ConstraintLayout clProcedureTip, ClearEditText etBankFee, ClearEditText etBankFeeTipDebitCard,
            ClearEditText etCreditCardFee, ClearEditText etProcedureFee, ClearEditText etWxFee,
            ClearEditText etZfbFee, ImageView ivBank, ImageView ivBankTitle, ImageView ivCreditCard,
            ImageView ivProcedureTip, ImageView ivWx, ImageView ivZfb, LinearLayout llPayDebitCard,
            LinearLayout llRoot, ConstraintLayout rootLayout, ScrollView svFee, TextView tvBankFee,
            TextView tvBankFeeDebitCard, TextView tvBankFeeTip, TextView tvBankFeeTipDebitCard,
            TextView tvCreditCard, TextView tvCreditCardTip, TextView tvMerchantTip, TextView tvProcedureFee,
            TextView tvProcedureFeeTip, TextView tvProcedureTip, TextView tvSelectFee, TextView tvWxFee,
            TextView tvWxFeeTip, TextView tvZfbFee, TextView tvZfbFeeTip) {
        // localFieldCount is passed on unchanged and sizes ViewDataBinding's table of observed
        // objects.
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored as given, with no null check, so the @NonNull on the fields
        // holds only when the subclass maps every id.
        this.btnFeeSubmit = btnFeeSubmit;
        this.btnFeeBack = btnFeeBack;
        this.etBankFeeDebitCard = etBankFeeDebitCard;
        this.clBankFeeDebitCard = clBankFeeDebitCard;
        this.clBankFeeTitle = clBankFeeTitle;
        this.clCreditCard = clCreditCard;
        this.clFee = clFee;
        this.clMerchantTip = clMerchantTip;
        this.clProcedureFee = clProcedureFee;
        this.clProcedureTip = clProcedureTip;
        this.etBankFee = etBankFee;
        this.etBankFeeTipDebitCard = etBankFeeTipDebitCard;
        this.etCreditCardFee = etCreditCardFee;
        this.etProcedureFee = etProcedureFee;
        this.etWxFee = etWxFee;
        this.etZfbFee = etZfbFee;
        this.ivBank = ivBank;
        this.ivBankTitle = ivBankTitle;
        this.ivCreditCard = ivCreditCard;
        this.ivProcedureTip = ivProcedureTip;
        this.ivWx = ivWx;
        this.ivZfb = ivZfb;
        this.llPayDebitCard = llPayDebitCard;
        this.llRoot = llRoot;
        this.rootLayout = rootLayout;
        this.svFee = svFee;
        this.tvBankFee = tvBankFee;
        this.tvBankFeeDebitCard = tvBankFeeDebitCard;
        this.tvBankFeeTip = tvBankFeeTip;
        this.tvBankFeeTipDebitCard = tvBankFeeTipDebitCard;
        this.tvCreditCard = tvCreditCard;
        this.tvCreditCardTip = tvCreditCardTip;
        this.tvMerchantTip = tvMerchantTip;
        this.tvProcedureFee = tvProcedureFee;
        this.tvProcedureFeeTip = tvProcedureFeeTip;
        this.tvProcedureTip = tvProcedureTip;
        this.tvSelectFee = tvSelectFee;
        this.tvWxFee = tvWxFee;
        this.tvWxFeeTip = tvWxFeeTip;
        this.tvZfbFee = tvZfbFee;
        this.tvZfbFeeTip = tvZfbFeeTip;
    }
}

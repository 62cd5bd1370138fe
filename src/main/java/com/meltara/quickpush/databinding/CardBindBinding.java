/*
 * Declares the abstract base for the card-binding form: it holds public final references to the
 * form's button, checkbox, radio group and radios, form lines, texts and divider. The constructor
 * fills them once from a subclass, which decides which mapped slot goes into which field. This
 * class only stores the views and passes the local field count on to ViewDataBinding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meltara.quickpush.widge.view.FormLineView;

public abstract class CardBindBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox protocolCheckBox;
    @NonNull
    public final ConstraintLayout enterpriseCardLayout;
    @NonNull
    public final ImageView bindTipIcon;
    @NonNull
    public final FormLineView backupPhoneLine;
    @NonNull
    public final FormLineView bankLineNumberLine;
    @NonNull
    public final FormLineView branchBankLine;
    @NonNull
    public final FormLineView branchBankAddressLine;
    @NonNull
    public final FormLineView cardBankLine;
    @NonNull
    public final FormLineView cardIdLine;
    @NonNull
    public final FormLineView radioLine;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton bankLineNumberRadio;
    @NonNull
    public final RadioButton branchBankRadio;
    @NonNull
    public final TextView enterpriseTitle;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final TextView enterpriseTipText;
    @NonNull
    public final View divider;

    /**
     * Stores each argument in the field at the matching position. Some parameter names differ from
     * their fields: bankLineNumberCheck lands in bankLineNumberRadio, branchBankAddress in
     * branchBankAddressLine, and enterpriseTip in enterpriseTipText. Any change of order here must
     * be mirrored in every subclass call.
     */
    protected CardBindBinding(DataBindingComponent bindingCompent, View root, int localFieldCount, Button submitBtn
            , CheckBox protocolCheck, ConstraintLayout enterpriseLayout, ImageView tipIcon
            , FormLineView backupPhoneLine, FormLineView bankLineNumberLine
            , FormLineView branchBankLine, FormLineView branchBankAddress
            , FormLineView cardBankLine, FormLineView cardIdLine, FormLineView radioLine, RadioGroup radioGroup
            , RadioButton bankLineNumberCheck, RadioButton branchBankCheck, TextView enterpriseTitle
            , TextView protocolText, TextView skipText, TextView enterpriseTip, View divider) {
        // localFieldCount tells ViewDataBinding how many observable fields to track, and the shown
        // subclass passes 0.
        super(bindingCompent, root, localFieldCount);
        this.submitButton = submitBtn;
        this. protocolCheckBox = protocolCheck;
        this.enterpriseCardLayout = enterpriseLayout;
        this.bindTipIcon = tipIcon;
        this.backupPhoneLine = backupPhoneLine;
        this.bankLineNumberLine = bankLineNumberLine;
        this. branchBankLine = branchBankLine;
        this.branchBankAddressLine = branchBankAddress;
        this.cardBankLine = cardBankLine;
        this.cardIdLine = cardIdLine;
        this.radioLine = radioLine;
        this.radioGroup = radioGroup;
        this.bankLineNumberRadio = bankLineNumberCheck;
        this.branchBankRadio = branchBankCheck;
        this.enterpriseTitle = enterpriseTitle;
        this.protocolText = protocolText;
        this.skipText = skipText;
        this.enterpriseTipText = enterpriseTip;
        this.divider = divider;
    }
}

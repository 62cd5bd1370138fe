/*
 * Holds the view references and bound variables for the bank-card entry screen: a request object
 * carrying form data and a click handler. Any concrete subclass builds it from an inflated layout
 * and passes every view into the constructor, which stores each one in a final public field so
 * callers reach widgets without lookups. Only setRequest is left abstract, so the subclass decides
 * how assigning a new request schedules a rebind. getRequest returns whatever that setter last
 * stored, or null before the first call.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.SingleClickButton;
import com.meltara.quickpush.widge.view.TimeSelectSingleView;

/**
 * Abstract because it carries no binding logic of its own; dirty tracking, listener wiring and
 * rebinding are left to a subclass working within ViewDataBinding's contract.
 */
public abstract class BankCardEnterBinding3 extends ViewDataBinding {

    // variables
    protected ClickHandler presenter;
    /**
     * Form data the views show and edit; written by the subclass's setRequest and read back
     * through getRequest, and may be null as both annotations allow.
     */
    protected BankCardEnterRequest request;

    // views
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SingleClickButton submitButton;
    @NonNull
    public final RadioButton ownerRadio;
    @NonNull
    public final RadioButton companyRadio;
    @NonNull
    public final ConstraintLayout bankInfoLayout;
    @NonNull
    public final ConstraintLayout bankPhoneLayout;
    @NonNull
    public final ConstraintLayout categoryLayout;
    @NonNull
    public final ConstraintLayout capitalLayout;
    @NonNull
    public final ConstraintLayout licenseLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout addressLayout;
    @NonNull
    public final ConstraintLayout registerLayout;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView hintText;
    /**
     * Ten FormLineView rows run from here through cardTypeView; each is filled from its own
     * constructor parameter.
     */
    @NonNull
    public final FormLineView merchantNameView;
    @NonNull
    public final FormLineView cardNumberView;
    @NonNull
    public final FormLineView chargePersonView;
    @NonNull
    public final FormLineView chargePersonPhoneView;
    @NonNull
    public final FormLineView catNameView;
    @NonNull
    public final FormLineView bankNameView;
    @NonNull
    public final FormLineView bankBranchView;
    @NonNull
    public final FormLineView accountNumberView;
    @NonNull
    public final FormLineView cardPhoneView;
    @NonNull
    public final FormLineView cardTypeView;
    /**
     * Four upload slots in this run, with a fifth, licenseUpload, declared separately at the end
     * of the field list.
     */
    @NonNull
    public final ImageUploadView handHeldPicUpload;
    @NonNull
    public final ImageUploadView idFrontUpload;
    @NonNull
    public final ImageUploadView idBackUpload;
    @NonNull
    public final ImageUploadView licensePicUpload;
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView tipIcon;
    @NonNull
    public final TextView pickerText;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineTwo;
    @NonNull
    public final TextView ruleText;

    /**
     * Three RadioGroups; each keeps at most one checked child, which is standard RadioGroup
     * behavior.
     */
    @NonNull
    public final RadioGroup ownerGroup;
    @NonNull
    public final RadioGroup accountTypeGroup;
    @NonNull
    public final RadioGroup settleGroup;
    /**
     * Seven option buttons in the order the constructor receives them; nothing in this class ties
     * a button to a particular group.
     */
    @NonNull
    public final RadioButton optionOneRadio;
    @NonNull
    public final RadioButton optionTwoRadio;
    @NonNull
    public final RadioButton optionThreeRadio;
    @NonNull
    public final RadioButton optionFourRadio;
    @NonNull
    public final RadioButton optionFiveRadio;
    @NonNull
    public final RadioButton optionSixRadio;
    @NonNull
    public final RadioButton optionSevenRadio;

    @NonNull
    public final RoundCornerImageView avatarImage;

    @NonNull
    public final RadioGroup periodGroup;

    /**
     * Three relative layouts for the time section; the two TimeSelectSingleView fields below are
     * stored separately from their layouts.
     */
    @NonNull
    public final RelativeLayout startTimeLayout;
    @NonNull
    public final RelativeLayout endTimeLayout;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final TimeSelectSingleView startTimeView;
    @NonNull
    public final TimeSelectSingleView endTimeView;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView timeTipText;
    /**
     * Distinct from licensePicUpload; both are ImageUploadView fields and each is filled from its
     * own constructor parameter.
     */
    @NonNull
    public final ImageUploadView licenseUpload;

    /**
     * Views after localFieldCount are assigned strictly by position, and many neighbours share a
     * type, so swapping two arguments of the same type compiles but wires the wrong widget to a
     * field.
     */
    protected BankCardEnterBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    View topDivider, TextView titleText,
                                    SingleClickButton submitButton, RadioButton ownerRadio,
                                    RadioButton companyRadio, ConstraintLayout bankInfoLayout,
                                    ConstraintLayout bankPhoneLayout, ConstraintLayout categoryLayout,
                                    ConstraintLayout capitalLayout, ConstraintLayout licenseLayout,
                                    LinearLayout contentLayout, ConstraintLayout addressLayout,
                                    ConstraintLayout registerLayout, View bottomLine, TextView hintText,
                                    FormLineView merchantNameView, FormLineView cardNumberView,
                                    FormLineView chargePersonView, FormLineView chargePersonPhoneView,
                                    FormLineView catNameView, FormLineView bankNameView,
                                    FormLineView bankBranchView, FormLineView accountNumberView,
                                    FormLineView cardPhoneView, FormLineView cardTypeView,
                                    ImageUploadView handHeldPicUpload, ImageUploadView idFrontUpload,
                                    ImageUploadView idBackUpload, ImageUploadView licensePicUpload,
                                    ImageView backArrow, ImageView helpIcon, ImageView tipIcon,
                                    TextView pickerText, View lineOne, View lineTwo, TextView ruleText,
                                    RadioGroup ownerGroup, RadioGroup accountTypeGroup, RadioGroup settleGroup,
                                    RadioButton optionOneRadio, RadioButton optionTwoRadio,
                                    RadioButton optionThreeRadio, RadioButton optionFourRadio,
                                    RadioButton optionFiveRadio, RadioButton optionSixRadio,
                                    RadioButton optionSevenRadio, RoundCornerImageView avatarImage,
                                    RadioGroup periodGroup, RelativeLayout startTimeLayout,
                                    RelativeLayout endTimeLayout, RelativeLayout timeLayout, TimeSelectSingleView startTimeView,
                                    TimeSelectSingleView endTimeView, TextView startTimeText,
                                    TextView endTimeText, TextView timeTipText, ImageUploadView licenseUpload) {
        // Must run before the assignments; it records the binding component, the root view and how
        // many observable objects the subclass will track.
        super(bindingComponent, root, localFieldCount);

        // Plain assignments with no null checks, so the @NonNull markers on the fields hold only
        // if the caller passes real views.
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.ownerRadio = ownerRadio;
        this.companyRadio = companyRadio;
        this.bankInfoLayout = bankInfoLayout;
        this.bankPhoneLayout = bankPhoneLayout;
        this.categoryLayout = categoryLayout;
        this.capitalLayout = capitalLayout;
        this.licenseLayout = licenseLayout;
        this.contentLayout = contentLayout;
        this.addressLayout = addressLayout;
        this.registerLayout = registerLayout;
        this.bottomLine = bottomLine;
        this.hintText = hintText;
        this.merchantNameView = merchantNameView;
        this.cardNumberView = cardNumberView;
        this.chargePersonView = chargePersonView;
        this.chargePersonPhoneView = chargePersonPhoneView;
        this.catNameView = catNameView;
        this.bankNameView = bankNameView;
        this.bankBranchView = bankBranchView;
        this.accountNumberView = accountNumberView;
        this.cardPhoneView = cardPhoneView;
        this.cardTypeView = cardTypeView;
        this.handHeldPicUpload = handHeldPicUpload;
        this.idFrontUpload = idFrontUpload;
        this.idBackUpload = idBackUpload;
        this.licensePicUpload = licensePicUpload;
        this.backArrow = backArrow;
        this.helpIcon = helpIcon;
        this.tipIcon = tipIcon;
        this.pickerText = pickerText;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.ruleText = ruleText;
        this.ownerGroup = ownerGroup;
        this.accountTypeGroup = accountTypeGroup;
        this.settleGroup = settleGroup;
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.optionThreeRadio = optionThreeRadio;
        this.optionFourRadio = optionFourRadio;
        this.optionFiveRadio = optionFiveRadio;
        this.optionSixRadio = optionSixRadio;
        this.optionSevenRadio = optionSevenRadio;
        this.avatarImage = avatarImage;
        this.periodGroup = periodGroup;
        this.startTimeLayout = startTimeLayout;
        this.endTimeLayout = endTimeLayout;
        this.timeLayout = timeLayout;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.timeTipText = timeTipText;
        this.licenseUpload = licenseUpload;
    }

    /**
     * A subclass is expected to store the request in the protected field and arrange a rebind; the
     * Nullable annotation allows clearing it.
     */
    public abstract void setRequest(@Nullable BankCardEnterRequest request);

    @Nullable
    public BankCardEnterRequest getRequest() {
        return request;
    }

}

/*
 * Connects a BankCardEnterRequest model and a ClickHandler to a form of line inputs, image
 * uploaders, date pickers, radio buttons and layouts. Setting the request or handler, or a field
 * notification from the request, ORs bits into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, reads the request's getters, derives visibility and checked
 * states, and pushes them into the views. Going the other way, InverseBindingListeners attached on
 * the full pass copy user edits back into the request. Clicks on 14 views go through
 * PositionClickListener ids into onItemClick and on to the handler.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;
import com.meltara.quickpush.widge.view.SingleClickButton;
import com.meltara.quickpush.widge.view.TimeSelectSingleView;

/**
 * Adds no view fields of its own except two layouts. The views, `request` and `presenter` are
 * fields inherited from BankCardEnterBinding3. Implementing ItemClickCallback lets one onItemClick
 * serve every click listener this class creates.
 */
public class BankCardEnterBinding4 extends BankCardEnterBinding3 implements PositionClickListener.ItemClickCallback {

    /**
     * A null value means mapBindings is given no included layouts to resolve for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 36 to 58 for views found by id. mapBindings fills the
     * lower slots, 0 to 35, from the tagged views. The constructor casts each slot by its index,
     * so a slot number here must match that cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads and only read afterwards. Every slot stored here must
        // be below 59, the array length passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slot 36 is passed to the parent as a ConstraintLayout. Changing this number without the
        // matching cast would give the parent the wrong view or throw a ClassCastException.
        sViewsWithIds.put(R.id.cl_bank_card_enter_info, 36);
        sViewsWithIds.put(R.id.line_title, 37);
        sViewsWithIds.put(R.id.tv_corporate_info, 38);
        sViewsWithIds.put(R.id.radio_corporate_info, 39);
        sViewsWithIds.put(R.id.cl_self_employed_root, 40);
        sViewsWithIds.put(R.id.rl_license_pic, 41);
        sViewsWithIds.put(R.id.rl_business_license_name_tip, 42);
        sViewsWithIds.put(R.id.iv_business_license_name_tip, 43);
        sViewsWithIds.put(R.id.company_name_line_view, 44);
        sViewsWithIds.put(R.id.enterprise_info_group, 45);
        sViewsWithIds.put(R.id.line_legal_person_settlement, 46);
        sViewsWithIds.put(R.id.bank_card_sfz_hint, 47);
        sViewsWithIds.put(R.id.line_legal_person_sfz, 48);
        sViewsWithIds.put(R.id.contract_of_tenancy_hint, 49);
        sViewsWithIds.put(R.id.tv_three_documents, 50);
        sViewsWithIds.put(R.id.rb_yes, 51);
        sViewsWithIds.put(R.id.line_merchant_photo, 52);
        sViewsWithIds.put(R.id.cl_bank_card_info, 53);
        sViewsWithIds.put(R.id.rl_bank_card_info_tip, 54);
        sViewsWithIds.put(R.id.iv_bank_card_info_tip, 55);
        sViewsWithIds.put(R.id.bank_card_info_line_view, 56);
        sViewsWithIds.put(R.id.tv_branch_info, 57);
        // Slot 58 is the highest index used, which is why the constructor asks mapBindings for 59
        // slots.
        sViewsWithIds.put(R.id.rg_branch_bank_operation, 58);
    }

    /**
     * mCallback13 is attached to tipIcon. Each callback is a final PositionClickListener created
     * once in the constructor with its own id, from 1 to 14.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * mCallback14 is attached to submitButton, so a submit click reaches onItemClick as id 14.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * mCallback11 is attached to companyRadio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * mCallback12 is attached to ownerRadio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * mCallback5 is attached to avatarImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback6 is attached to pickerText.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * mCallback9 is attached to handHeldPicUpload. That view also has an upload listener that
     * feeds leaseAgreementPic.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * mCallback4 is attached to licensePicUpload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback10 is attached to licenseUpload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * mCallback7 is attached to idBackUpload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * mCallback1 is attached to optionFiveRadio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback8 is attached to idFrontUpload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback3 is attached to optionFourRadio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback2 is attached to optionOneRadio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Registered on cardNumberView in the full pass. It stores that view's text as
     * request.bankName, and the value pass writes request.bankName back into the same view, so
     * both directions use one view.
     */
    private android.databinding.InverseBindingListener bankNameInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The value is read from the view when the callback fires, not taken from an event
            // argument, so it is whatever the line view holds at that moment.
            String lineViewInputValue = FormLineView.getLineViewInputString2(cardNumberView);

            // The outer field is read on every change rather than captured once, so after
            // setRequest swaps the model, later edits go to the new request.
            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            // Before any request is set, or after setRequest(null), the edit is dropped and only
            // the view keeps the text.
            if ((request != null)) {
                request.setBankName(lineViewInputValue);
            }
        }
    };
    /**
     * Pairs chargePersonView with request.licenseName, the same pair the value pass uses.
     */
    private android.databinding.InverseBindingListener licenseNameInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String lineViewInputValue = FormLineView.getLineViewInputString2(chargePersonView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLicenseName(lineViewInputValue);
            }
        }
    };
    /**
     * Pairs chargePersonPhoneView with request.legalName.
     */
    private android.databinding.InverseBindingListener legalNameInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String lineViewInputValue = FormLineView.getLineViewInputString2(chargePersonPhoneView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLegalName(lineViewInputValue);
            }
        }
    };
    /**
     * Pairs catNameView with request.legalIdcardNo.
     */
    private android.databinding.InverseBindingListener legalIdcardNoInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String lineViewInputValue = FormLineView.getLineViewInputString2(catNameView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLegalIdcardNo(lineViewInputValue);
            }
        }
    };
    /**
     * Pairs bankNameView with request.orgCode.
     */
    private android.databinding.InverseBindingListener orgCodeInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String lineViewInputValue = FormLineView.getLineViewInputString2(bankNameView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setOrgCode(lineViewInputValue);
            }
        }
    };
    /**
     * Pairs bankBranchView with request.branchBankCode. That view is visible only when
     * isHandWriteBranch is 2.
     */
    private android.databinding.InverseBindingListener branchBankCodeInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String lineViewInputValue = FormLineView.getLineViewInputString2(bankBranchView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setBranchBankCode(lineViewInputValue);
            }
        }
    };
    /**
     * Pairs cardPhoneView with request.branchBankName. That view is visible only when
     * isHandWriteBranch is not 2, so at most one of the branch code and branch name inputs is
     * shown at a time.
     */
    private android.databinding.InverseBindingListener branchBankNameInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String lineViewInputValue = FormLineView.getLineViewInputString2(cardPhoneView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setBranchBankName(lineViewInputValue);
            }
        }
    };
    /**
     * Pairs cardTypeView with request.licenseNo.
     */
    private android.databinding.InverseBindingListener licenseNoInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String lineViewInputValue = FormLineView.getLineViewInputString2(cardTypeView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLicenseNo(lineViewInputValue);
            }
        }
    };
    /**
     * Fires through ImageUploadView.setUploadListener on handHeldPicUpload. It stores the view's
     * current upload URL as request.leaseAgreementPic.
     */
    private android.databinding.InverseBindingListener leaseAgreementPicInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String UploadImageViewUrlValue = ImageUploadView.getUploadImageUrl(handHeldPicUpload);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLeaseAgreementPic(UploadImageViewUrlValue);
            }
        }
    };
    /**
     * Pairs idFrontUpload with request.legalIdcardBackPic. The value pass sends legalIdcardBackPic
     * back to idFrontUpload, so the pairing is the same both ways.
     */
    private android.databinding.InverseBindingListener legalIdcardBackPicInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String UploadImageViewUrlValue = ImageUploadView.getUploadImageUrl(idFrontUpload);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLegalIdcardBackPic(UploadImageViewUrlValue);
            }
        }
    };
    /**
     * Pairs idBackUpload with request.legalIdcardFrontPic, matching the value pass.
     */
    private android.databinding.InverseBindingListener legalIdcardFrontPicInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String UploadImageViewUrlValue = ImageUploadView.getUploadImageUrl(idBackUpload);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLegalIdcardFrontPic(UploadImageViewUrlValue);
            }
        }
    };
    /**
     * Pairs licensePicUpload with request.licensePic.
     */
    private android.databinding.InverseBindingListener licensePicInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String UploadImageViewUrlValue = ImageUploadView.getUploadImageUrl(licensePicUpload);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLicensePic(UploadImageViewUrlValue);
            }
        }
    };
    /**
     * startTimeView feeds two properties through two listeners. This one copies the selected name
     * into licenseExpiryDate, and the next one copies the select type into licensePermanent.
     */
    private android.databinding.InverseBindingListener licenseExpiryDateInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String TimeSelectViewNameValue = TimeSelectSingleView.getBoundTimeSelectName(startTimeView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLicenseExpiryDate(TimeSelectViewNameValue);
            }
        }
    };
    /**
     * Passes the Integer from getBoundTimeSelectType straight to setLicensePermanent. On the way
     * back the value pass reads licensePermanent as an int, using 0 when there is no request.
     */
    private android.databinding.InverseBindingListener licensePermanentInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            Integer TimeSelectViewSelectValue = TimeSelectSingleView.getBoundTimeSelectType(startTimeView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setLicensePermanent(TimeSelectViewSelectValue);
            }
        }
    };
    /**
     * Copies endTimeView's selected name into request.orgCodeExpiryDate.
     */
    private android.databinding.InverseBindingListener orgCodeExpiryDateInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String TimeSelectViewNameValue = TimeSelectSingleView.getBoundTimeSelectName(endTimeView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setOrgCodeExpiryDate(TimeSelectViewNameValue);
            }
        }
    };
    /**
     * Copies endTimeView's select type into request.orgCodePermanent. It works the same way as the
     * licensePermanent listener on startTimeView.
     */
    private android.databinding.InverseBindingListener orgCodePermanentInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            Integer TimeSelectViewSelectValue = TimeSelectSingleView.getBoundTimeSelectType(endTimeView);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setOrgCodePermanent(TimeSelectViewSelectValue);
            }
        }
    };
    /**
     * Copies licenseUpload's URL into request.manageLocationEvidencePic.
     */
    private android.databinding.InverseBindingListener manageLocationEvidencePicInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String UploadImageViewUrlValue = ImageUploadView.getUploadImageUrl(licenseUpload);

            BankCardEnterRequest request = BankCardEnterBinding4.this.request;
            if ((request != null)) {
                request.setManageLocationEvidencePic(UploadImageViewUrlValue);
            }
        }
    };
    // views
    @NonNull
    private final ConstraintLayout bankCardInfoLayout;
    /**
     * These two layouts are held here because the parent constructor takes neither.
     * bankCardInfoLayout fills slot 0 and corporateInfoLayout slot 14, and only
     * corporateInfoLayout has its visibility changed, driven by isLegalSettlement.
     */
    @NonNull
    private final ConstraintLayout corporateInfoLayout;
    /**
     * Bit meanings: 0x1 is request replaced or changed as a whole, 0x2 is click handler set, 0x4
     * is merchantType, 0x8 is isLegalSettlement, 0x10 is threeDocIntoOne, and 0x20 is full rebind.
     * The starting value -1 is overwritten with 0x20 by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 59-slot array from the tagged views and from
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public BankCardEnterBinding4(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super is the number of observed fields: only request, registered under local
     * id 0. The casts follow the parent's parameter order, and a slot holding a different view
     * type throws a ClassCastException when the layout is bound.
     */
    private BankCardEnterBinding4(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.view.View) bindings[56]
                , (android.widget.TextView) bindings[47]
                , (SingleClickButton) bindings[35]
                , (android.widget.RadioButton) bindings[30]
                , (android.widget.RadioButton) bindings[29]
                , (android.support.constraint.ConstraintLayout) bindings[36]
                , (android.support.constraint.ConstraintLayout) bindings[53]
                , (android.support.constraint.ConstraintLayout) bindings[10]
                , (android.support.constraint.ConstraintLayout) bindings[4]
                , (android.support.constraint.ConstraintLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[40]
                , (android.support.constraint.ConstraintLayout) bindings[20]
                , (android.support.constraint.ConstraintLayout) bindings[23]
                , (android.view.View) bindings[44]
                , (android.widget.TextView) bindings[49]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[27]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[28]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[7]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[17]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[18]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[24]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[34]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[32]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[33]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[8]
                , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[19]
                , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[16]
                , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[15]
                , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[5]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[46]
                , (android.view.View) bindings[48]
                , (android.widget.TextView) bindings[37]
                , (android.widget.RadioGroup) bindings[58]
                , (android.widget.RadioGroup) bindings[39]
                , (android.widget.RadioGroup) bindings[51]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.RadioButton) bindings[22]
                , (android.widget.RadioButton) bindings[21]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[6]
                , (android.widget.RadioGroup) bindings[45]
                , (android.widget.RelativeLayout) bindings[54]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.RelativeLayout) bindings[41]
                , (com.meltara.quickpush.widge.view.TimeSelectSingleView) bindings[9]
                , (com.meltara.quickpush.widge.view.TimeSelectSingleView) bindings[25]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[50]
                , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[26]
        );
        // Each bound view's tag, used by mapBindings to find it, is cleared once the view is in
        // its field. Views found only by id, in slots 36 to 58, are not touched here.
        this.submitButton.setTag(null);
        this.ownerRadio.setTag(null);
        this.companyRadio.setTag(null);
        this.categoryLayout.setTag(null);
        this.capitalLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.registerLayout.setTag(null);
        this.merchantNameView.setTag(null);
        this.cardNumberView.setTag(null);
        this.chargePersonView.setTag(null);
        this.chargePersonPhoneView.setTag(null);
        this.catNameView.setTag(null);
        this.bankNameView.setTag(null);
        this.bankBranchView.setTag(null);
        this.accountNumberView.setTag(null);
        this.cardPhoneView.setTag(null);
        this.cardTypeView.setTag(null);
        this.handHeldPicUpload.setTag(null);
        this.idFrontUpload.setTag(null);
        this.idBackUpload.setTag(null);
        this.licensePicUpload.setTag(null);
        this.tipIcon.setTag(null);
        this.pickerText.setTag(null);
        // Assigned here rather than by the parent, so it must be set before setRootTag and the
        // first rebind.
        this.bankCardInfoLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.bankCardInfoLayout.setTag(null);
        this.corporateInfoLayout = (android.support.constraint.ConstraintLayout) bindings[14];
        this.corporateInfoLayout.setTag(null);
        this.optionOneRadio.setTag(null);
        this.optionTwoRadio.setTag(null);
        this.optionThreeRadio.setTag(null);
        this.optionFourRadio.setTag(null);
        this.optionFiveRadio.setTag(null);
        this.optionSixRadio.setTag(null);
        this.optionSevenRadio.setTag(null);
        this.avatarImage.setTag(null);
        this.startTimeView.setTag(null);
        this.endTimeView.setTag(null);
        this.licenseUpload.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback13 = new PositionClickListener(this, 13);
        // Each listener carries this binding and a fixed id. A click on its view calls onItemClick
        // with that id. The listeners are created before invalidateAll because the full pass
        // attaches these final fields.
        mCallback14 = new PositionClickListener(this, 14);
        mCallback11 = new PositionClickListener(this, 11);
        mCallback12 = new PositionClickListener(this, 12);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        // Called last so every field above exists before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of ORing it in. Every mask tested in executeBindings includes 0x20, so
     * the next pass recomputes everything and attaches the listeners again. A pending 0x2 is
     * dropped, which has no effect because no pass tests it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            {
                mDirtyFlags = 0x20L;
            }
        }
        // Schedules a pass rather than binding immediately. executeBindings runs later, and bits
        // set in between are merged into that one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including 0x2 alone, even though that bit causes no view
     * update in executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 goes to setRequest and id 16 to setClickHandler, the same ids those setters
     * pass to notifyPropertyChanged. Any other id returns false so the caller knows it was not
     * accepted, and a value of the wrong type throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setRequest((BankCardEnterRequest) variable);
        } else if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration runs first, so the old request stops reporting and the new request's
     * field changes arrive in onFieldChange under local id 0. Passing null leaves nothing
     * observed, and the next pass pushes nulls and zeros into every view.
     */
    @Override
    public void setRequest(@Nullable BankCardEnterRequest request) {
        updateRegistration(0, request);
        this.request = request;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * The presenter is not observed. Its bit 0x2 is not in any mask used by executeBindings, and
     * onItemClick reads the field at click time, so a new handler takes effect on the next click
     * without a rebind.
     */
    public void setClickHandler(@Nullable ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    /**
     * Only local id 0 is registered. Returning true makes the base class request a rebind, and
     * returning false leaves the flags alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRequestChange((BankCardEnterRequest) object, fieldId);
        }
        return false;
    }

    // 13 marks merchantType, 21 isLegalSettlement and 20 threeDocIntoOne as dirty
    private boolean onRequestChange(BankCardEnterRequest request, int fieldId) {
        // Field id 0 means the whole request changed and sets 0x1, the same bit as setRequest, so
        // every value block runs. For example, a notification with id 21 sets only 0x8, and only
        // the isLegalSettlement read and its three views update. Any other id returns false, so
        // those views keep their old values until the next 0x1 or 0x20 pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change arriving during this pass sets
     * fresh bits for another pass instead of being lost. The locals start as null, 0 or false, and
     * those defaults reach the views when request is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so one pass works on a single request and presenter even if a
        // setter runs concurrently.
        BankCardEnterRequest request = this.request;
        ClickHandler presenter = this.presenter;
        int requestIsHandWriteBranch = 0;
        boolean requestIsHandWriteInt2Requ = false;
        boolean requestIsHandWriteNotInt2 = false;
        int requestIsHandWriteViewVisibil = 0;
        int requestIsHandWriteViewHidden = 0;
        int requestOrgCodePermanent = 0;
        int requestLicensePermanent = 0;
        java.lang.String requestBankCardNo = null;
        java.lang.String requestBranchBankCode = null;
        java.lang.String requestLicenseNo = null;
        java.lang.String requestBranchBankName = null;
        java.lang.String requestLicenseExpiryDate = null;
        java.lang.String requestLegalIdcardBackPic = null;
        java.lang.String requestLegalName = null;
        java.lang.String requestOrgCode = null;
        java.lang.String requestBankName = null;
        java.lang.String requestManageLocationEvidencePic = null;
        java.lang.String requestLegalIdcardFrontPic = null;
        java.lang.String requestLeaseAgreementPic = null;
        java.lang.String requestLegalIdcardNo = null;
        java.lang.String requestLicensePic = null;
        java.lang.String requestLicenseName = null;
        java.lang.String requestOrgCodeExpiryDate = null;
        java.lang.Integer requestIsLegalSettlement = null;
        boolean requestIsLegalSettlementInt2 = false;
        boolean requestIsLegalSettlementNotInt2 = false;
        int requestIsLegalSettlementViewVis = 0;
        int requestThreeDocIntoOne = 0;
        boolean requestThreeDocIntoOneInt2 = false;
        boolean requestThreeDocIntoOneNotInt2 = false;
        int requestThreeDocIntoOneViewVisib = 0;
        int requestMerchantType = 0;
        boolean requestMerchantType1Requ = false;
        boolean requestMerchantType2Requ = false;
        boolean requestMerchantType3Requ = false;
        boolean requestMerchantType1Or3 = false;
        int requestMerchantType1ViewVisibi = 0;
        int requestMerchantType2ViewVisibi = 0;

        // 0x3d is every bit except 0x2, so a pass caused only by setClickHandler skips all reads.
        if ((dirtyFlags & 0x3dL) != 0) {

            // Only bit 0x1 or 0x20 re-reads the text, image and date values. A notification for
            // merchantType, isLegalSettlement or threeDocIntoOne leaves these inputs untouched.
            if ((dirtyFlags & 0x21L) != 0) {
                // read request.licenseName
                requestLicenseName = request != null ? request.getLicenseName() : null;
                // read request.bankCardNo
                requestBankCardNo = request != null ? request.getBankCardNo() : null;
                // read request.manageLocationEvidencePic
                requestManageLocationEvidencePic = request != null ? request.getManageLocationEvidencePic() : null;
                // read request.licenseNo
                requestLicenseNo = request != null ? request.getLicenseNo() : null;
                // read request.orgCodePermanent
                requestOrgCodePermanent = request != null ? request.getOrgCodePermanent() : 0;
                // read request.isHandWriteBranch
                requestIsHandWriteBranch = request != null ? request.getIsHandWriteBranch() : 0;
                // read request.branchBankName
                requestBranchBankName = request != null ? request.getBranchBankName() : null;
                // read request.bankName
                requestBankName = request != null ? request.getBankName() : null;
                // read request.licensePermanent
                requestLicensePermanent = request != null ? request.getLicensePermanent() : 0;
                // read request.legalName
                requestLegalName = request != null ? request.getLegalName() : null;
                // read request.licenseExpiryDate
                requestLicenseExpiryDate = request != null ? request.getLicenseExpiryDate() : null;
                // read request.orgCodeExpiryDate
                requestOrgCodeExpiryDate = request != null ? request.getOrgCodeExpiryDate() : null;
                // read request.licensePic
                requestLicensePic = request != null ? request.getLicensePic() : null;
                // read request.orgCode
                requestOrgCode = request != null ? request.getOrgCode() : null;
                // read request.legalIdcardBackPic
                requestLegalIdcardBackPic = request != null ? request.getLegalIdcardBackPic() : null;
                // read request.legalIdcardNo
                requestLegalIdcardNo = request != null ? request.getLegalIdcardNo() : null;
                // read request.legalIdcardFrontPic
                requestLegalIdcardFrontPic = request != null ? request.getLegalIdcardFrontPic() : null;
                // read request.branchBankCode
                requestBranchBankCode = request != null ? request.getBranchBankCode() : null;
                // read request.leaseAgreementPic
                requestLeaseAgreementPic = request != null ? request.getLeaseAgreementPic() : null;

                // Only the value 2 selects hand-written branch entry. With 2, ownerRadio is
                // checked and bankBranchView is VISIBLE while accountNumberView and cardPhoneView
                // are GONE. With 0, 1 or any other value, it is the reverse.
                requestIsHandWriteInt2Requ = (requestIsHandWriteBranch) == 2;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (requestIsHandWriteInt2Requ) {
                        // These bits sit above 0x20 and record which branch was chosen. Every
                        // later mask in this method covers only bits 0x1 to 0x20, so they do not
                        // change which views are updated.
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                requestIsHandWriteViewVisibil = (requestIsHandWriteInt2Requ) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                requestIsHandWriteNotInt2 = !requestIsHandWriteInt2Requ;
                requestIsHandWriteViewHidden = (requestIsHandWriteInt2Requ) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }

            // Runs for 0x8 or for a request or full change. isLegalSettlement is an Integer, and
            // safeUnbox turns null into 0, so a missing value counts as not 2.
            if ((dirtyFlags & 0x29L) != 0) {
                // read request.isLegalSettlement
                requestIsLegalSettlement = request != null ? request.getIsLegalSettlement() : null;

                requestIsLegalSettlementInt2 = ViewDataBinding.safeUnbox(requestIsLegalSettlement) == 2;
                if ((dirtyFlags & 0x29L) != 0) {
                    if (requestIsLegalSettlementInt2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // With 2, corporateInfoLayout is VISIBLE and optionTwoRadio is checked. With null
                // or any other value, the layout is GONE and optionThreeRadio is checked instead.
                requestIsLegalSettlementViewVis = (requestIsLegalSettlementInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                requestIsLegalSettlementNotInt2 = !requestIsLegalSettlementInt2;
            }

            // Runs for 0x10 or for a request or full change. A threeDocIntoOne of 2 shows
            // registerLayout and checks optionSixRadio. Any other value, including the 0 used when
            // request is null, hides registerLayout and checks optionSevenRadio.
            if ((dirtyFlags & 0x31L) != 0) {
                // read request.threeDocIntoOne
                requestThreeDocIntoOne = request != null ? request.getThreeDocIntoOne() : 0;

                requestThreeDocIntoOneInt2 = (requestThreeDocIntoOne) == 2;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (requestThreeDocIntoOneInt2) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                requestThreeDocIntoOneViewVisib = (requestThreeDocIntoOneInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                requestThreeDocIntoOneNotInt2 = !requestThreeDocIntoOneInt2;
            }

            // merchantType is compared with 1, 2 and 3. For 1, capitalLayout and addressLayout are
            // GONE, categoryLayout is VISIBLE and optionFiveRadio is checked. For 2,
            // categoryLayout is GONE, the other two are VISIBLE and optionOneRadio is checked. For
            // 0 or 4, all three layouts are VISIBLE and neither radio is checked.
            if ((dirtyFlags & 0x25L) != 0) {
                // read request.merchantType
                requestMerchantType = request != null ? request.getMerchantType() : 0;

                requestMerchantType1Requ = (requestMerchantType) == 1;

                requestMerchantType2Requ = (requestMerchantType) == 2;

                requestMerchantType3Requ = (requestMerchantType) == 3;
                if ((dirtyFlags & 0x25L) != 0) {
                    if (requestMerchantType1Requ) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (requestMerchantType2Requ) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (requestMerchantType3Requ) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // The mapping is inverted: a match makes a view GONE and no match makes it
                // VISIBLE.
                requestMerchantType1ViewVisibi = (requestMerchantType1Requ) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                requestMerchantType2ViewVisibi = (requestMerchantType2Requ) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        // Uses the same mask 0x25, which lies inside 0x3d. Whenever this runs, the merchantType
        // booleans above have already been computed, so 1 or 3 checks optionFiveRadio.
        if ((dirtyFlags & 0x25L) != 0) {
            requestMerchantType1Or3 = requestMerchantType1Requ || requestMerchantType3Requ;
            if ((dirtyFlags & 0x25L) != 0) {
                if (requestMerchantType1Or3) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Runs only on a full rebind, not on setRequest. The inverse listeners look up `request`
        // when they fire, so swapping the model needs no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mCallback14);
            this.ownerRadio.setOnClickListener(mCallback12);
            this.companyRadio.setOnClickListener(mCallback11);
            // Each line view gets an input-changed listener. A change in the view fires the
            // listener, and the listener writes the text into the request property paired with
            // that view.
            com.meltara.quickpush.widge.view.FormLineView.setOnLineViewInputChangedListener2(cardNumberView, bankNameInverseBindingListener);
            com.meltara.quickpush.widge.view.FormLineView.setOnLineViewInputChangedListener2(chargePersonView, licenseNameInverseBindingListener);
            com.meltara.quickpush.widge.view.FormLineView.setOnLineViewInputChangedListener2(chargePersonPhoneView, legalNameInverseBindingListener);
            com.meltara.quickpush.widge.view.FormLineView.setOnLineViewInputChangedListener2(catNameView, legalIdcardNoInverseBindingListener);
            com.meltara.quickpush.widge.view.FormLineView.setOnLineViewInputChangedListener2(bankNameView, orgCodeInverseBindingListener);
            com.meltara.quickpush.widge.view.FormLineView.setOnLineViewInputChangedListener2(bankBranchView, branchBankCodeInverseBindingListener);
            com.meltara.quickpush.widge.view.FormLineView.setOnLineViewInputChangedListener2(this.cardPhoneView, branchBankNameInverseBindingListener);
            com.meltara.quickpush.widge.view.FormLineView.setOnLineViewInputChangedListener2(cardTypeView, licenseNoInverseBindingListener);
            // Each upload view gets two listeners. The click callback reaches the presenter, and
            // the upload listener sends the resulting URL back into the request.
            this.handHeldPicUpload.setOnClickListener(mCallback9);
            ImageUploadView.setUploadListener(handHeldPicUpload, leaseAgreementPicInverseBindingListener);
            this.idFrontUpload.setOnClickListener(mCallback8);
            ImageUploadView.setUploadListener(idFrontUpload, legalIdcardBackPicInverseBindingListener);
            this.idBackUpload.setOnClickListener(mCallback7);
            ImageUploadView.setUploadListener(idBackUpload, legalIdcardFrontPicInverseBindingListener);
            this.licensePicUpload.setOnClickListener(mCallback4);
            ImageUploadView.setUploadListener(licensePicUpload, licensePicInverseBindingListener);
            this.tipIcon.setOnClickListener(mCallback13);
            this.pickerText.setOnClickListener(mCallback6);
            // Among the option radios, only optionOne, optionFour and optionFive get click
            // callbacks. optionTwo, optionThree, optionSix and optionSeven only have their checked
            // state set by this class.
            this.optionOneRadio.setOnClickListener(mCallback2);
            this.optionFourRadio.setOnClickListener(mCallback3);
            this.optionFiveRadio.setOnClickListener(mCallback1);
            this.avatarImage.setOnClickListener(mCallback5);
            // Each time-select view carries separate name and type listeners, so the name and the
            // select type reach two different request properties.
            TimeSelectSingleView.bindNameChangedListener(startTimeView, licenseExpiryDateInverseBindingListener);
            TimeSelectSingleView.bindSelectChangedListener(startTimeView, licensePermanentInverseBindingListener);
            TimeSelectSingleView.bindNameChangedListener(endTimeView, orgCodeExpiryDateInverseBindingListener);
            TimeSelectSingleView.bindSelectChangedListener(endTimeView, orgCodePermanentInverseBindingListener);
            this.licenseUpload.setOnClickListener(mCallback10);
            ImageUploadView.setUploadListener(licenseUpload, manageLocationEvidencePicInverseBindingListener);
        }
        // With a null request, the strings sent here are null and licensePermanent and
        // orgCodePermanent are 0, so replacing the request with null clears the form.
        if ((dirtyFlags & 0x21L) != 0) {
            // The two radios always receive opposite values, so exactly one of them is checked
            // after this pass.
            CompoundButtonBindingAdapter.setChecked(this.ownerRadio, requestIsHandWriteInt2Requ);
            CompoundButtonBindingAdapter.setChecked(this.companyRadio, requestIsHandWriteNotInt2);
            // merchantNameView gets bankCardNo through TextBindingAdapter.setBankCardNo. No
            // listener copies edits from it back into the request.
            TextBindingAdapter.setBankCardNo(this.merchantNameView, requestBankCardNo);
            com.meltara.quickpush.widge.view.FormLineView.setLineViewInputString2(cardNumberView, requestBankName);
            com.meltara.quickpush.widge.view.FormLineView.setLineViewInputString2(chargePersonView, requestLicenseName);
            com.meltara.quickpush.widge.view.FormLineView.setLineViewInputString2(chargePersonPhoneView, requestLegalName);
            com.meltara.quickpush.widge.view.FormLineView.setLineViewInputString2(catNameView, requestLegalIdcardNo);
            com.meltara.quickpush.widge.view.FormLineView.setLineViewInputString2(bankNameView, requestOrgCode);
            // Visibility is set along with the value in the same pass, so the hidden branch input
            // still holds the request's value.
            this.bankBranchView.setVisibility(requestIsHandWriteViewVisibil);
            com.meltara.quickpush.widge.view.FormLineView.setLineViewInputString2(bankBranchView, requestBranchBankCode);
            this.accountNumberView.setVisibility(requestIsHandWriteViewHidden);
            this.cardPhoneView.setVisibility(requestIsHandWriteViewHidden);
            com.meltara.quickpush.widge.view.FormLineView.setLineViewInputString2(this.cardPhoneView, requestBranchBankName);
            com.meltara.quickpush.widge.view.FormLineView.setLineViewInputString2(cardTypeView, requestLicenseNo);
            com.meltara.quickpush.widge.view.ImageUploadView.setUploadImageUrl(handHeldPicUpload, requestLeaseAgreementPic);
            com.meltara.quickpush.widge.view.ImageUploadView.setUploadImageUrl(idFrontUpload, requestLegalIdcardBackPic);
            com.meltara.quickpush.widge.view.ImageUploadView.setUploadImageUrl(idBackUpload, requestLegalIdcardFrontPic);
            com.meltara.quickpush.widge.view.ImageUploadView.setUploadImageUrl(licensePicUpload, requestLicensePic);
            TimeSelectSingleView.bindTimeSelectName(startTimeView, requestLicenseExpiryDate);
            TimeSelectSingleView.bindTimeSelectType(startTimeView, requestLicensePermanent);
            TimeSelectSingleView.bindTimeSelectName(endTimeView, requestOrgCodeExpiryDate);
            TimeSelectSingleView.bindTimeSelectType(endTimeView, requestOrgCodePermanent);
            com.meltara.quickpush.widge.view.ImageUploadView.setUploadImageUrl(licenseUpload, requestManageLocationEvidencePic);
        }
        // Runs for 0x4 as well as 0x1 or 0x20, so a merchantType notification alone refreshes
        // these three layouts and two radios.
        if ((dirtyFlags & 0x25L) != 0) {
            this.categoryLayout.setVisibility(requestMerchantType2ViewVisibi);
            this.capitalLayout.setVisibility(requestMerchantType1ViewVisibi);
            this.addressLayout.setVisibility(requestMerchantType1ViewVisibi);
            CompoundButtonBindingAdapter.setChecked(this.optionOneRadio, requestMerchantType2Requ);
            CompoundButtonBindingAdapter.setChecked(this.optionFiveRadio, requestMerchantType1Or3);
        }
        // Runs for 0x10 as well as 0x1 or 0x20.
        if ((dirtyFlags & 0x31L) != 0) {
            this.registerLayout.setVisibility(requestThreeDocIntoOneViewVisib);
            CompoundButtonBindingAdapter.setChecked(this.optionSixRadio, requestThreeDocIntoOneInt2);
            CompoundButtonBindingAdapter.setChecked(this.optionSevenRadio, requestThreeDocIntoOneNotInt2);
        }
        // Runs for 0x8 as well as 0x1 or 0x20. It is the only place corporateInfoLayout's
        // visibility changes.
        if ((dirtyFlags & 0x29L) != 0) {
            this.corporateInfoLayout.setVisibility(requestIsLegalSettlementViewVis);
            CompoundButtonBindingAdapter.setChecked(this.optionTwoRadio, requestIsLegalSettlementInt2);
            CompoundButtonBindingAdapter.setChecked(this.optionThreeRadio, requestIsLegalSettlementNotInt2);
        }
    }

    /**
     * Every id from 1 to 14 does the same thing: it passes the clicked view to presenter.onClick.
     * The handler has to tell clicks apart by the view, because sourceId is not passed on.
     * presenter is read at click time, so a click before setClickHandler, or after it is set to
     * null, does nothing, and an unknown id is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Id 1 comes from optionFiveRadio. Reading presenter into a local before the null
            // check keeps the check and the call on the same object.
            case 1:
                ClickHandler clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 2:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 3:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 4:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 5:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 6:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 7:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 8:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 9:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 10:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 11:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 12:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 13:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            // Id 14 comes from submitButton.
            case 14:
                clickHandler = presenter;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            default:
                break;
        }
    }
}

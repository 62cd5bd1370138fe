/*
 * Binds a bank-card entry layout to a request object and a click handler in both directions.
 * setRequest and setPresenter record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings then snapshots those bits, copies request fields into the form rows, the upload
 * slot and the title text, and on a full pass attaches listeners. Those inverse listeners read
 * each widget back into the same request field it was filled from, so edits flow into request.
 * Clicks on four views return through onItemClick with a source id and reach the presenter's
 * onClick when a presenter is set.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;

/**
 * Implements ItemClickCallback so one method can serve all four click listeners, which are told
 * apart by the number each was created with.
 */
public class BankCardEnterPartImplBinding extends BankCardEnterPartBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_bank_card_enter_info, 11);
        sViewsWithIds.put(R.id.line_title, 12);
        sViewsWithIds.put(R.id.tv_corporate_info, 13);
        sViewsWithIds.put(R.id.rl_title_pic, 14);
        sViewsWithIds.put(R.id.bank_name_line_view, 15);
        sViewsWithIds.put(R.id.cl_bank_phone, 16);
        sViewsWithIds.put(R.id.rl_input_info_tip, 17);
        sViewsWithIds.put(R.id.iv_business_license_name_tip, 18);
        sViewsWithIds.put(R.id.capital_line_view, 19);
    }

    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    // listeners
    private InverseBindingListener handHeldPicListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of request.handHeldIdcardPic
            //         is request.setHandHeldIdcardPic((String) value)
            java.lang.String presenterRequestHandHeldIdcardPic = ImageUploadView.getUploadImageUrl(handHeldPicUpload);
            // request != null
            boolean presenterRequestJavaLangObjectNull = false;
            // request
            BankCardEnterRequest presenterRequest = request;

            presenterRequestJavaLangObjectNull = (presenterRequest) != (null);
            if (presenterRequestJavaLangObjectNull) {




                presenterRequest.setHandHeldIdcardPic(((java.lang.String) (presenterRequestHandHeldIdcardPic)));
            }
        }
    };
    /**
     * Reads merchantNameView and stores the text as registeredCapital, the same pairing
     * executeBindings uses in the other direction.
     */
    private InverseBindingListener merchantNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of request.registeredCapital
            //         is request.setRegisteredCapital((String) value)
            java.lang.String presenterRequestRegisteredCapital = FormLineView.getLineViewInputString2(merchantNameView);
            // request != null
            boolean presenterRequestJavaLangObjectNull = false;
            // request
            BankCardEnterRequest presenterRequest = request;

            presenterRequestJavaLangObjectNull = (presenterRequest) != (null);
            if (presenterRequestJavaLangObjectNull) {




                presenterRequest.setRegisteredCapital(((java.lang.String) (presenterRequestRegisteredCapital)));
            }
        }
    };
    /**
     * Reads chargePersonPhoneView into chargePerson, the reverse of how executeBindings fills that
     * view.
     */
    private InverseBindingListener chargePersonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of request.chargePerson
            //         is request.setChargePerson((String) value)
            java.lang.String presenterRequestChargePerson = FormLineView.getLineViewInputString2(chargePersonPhoneView);
            // request != null
            boolean presenterRequestJavaLangObjectNull = false;
            // request
            BankCardEnterRequest presenterRequest = request;

            presenterRequestJavaLangObjectNull = (presenterRequest) != (null);
            if (presenterRequestJavaLangObjectNull) {




                presenterRequest.setChargePerson(((java.lang.String) (presenterRequestChargePerson)));
            }
        }
    };
    /**
     * Reads catNameView into chargePersonPhone.
     */
    private InverseBindingListener chargePersonPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of request.chargePersonPhone
            //         is request.setChargePersonPhone((String) value)
            java.lang.String presenterRequestChargePersonPhone = FormLineView.getLineViewInputString2(catNameView);
            // request != null
            boolean presenterRequestJavaLangObjectNull = false;
            // request
            BankCardEnterRequest presenterRequest = request;

            presenterRequestJavaLangObjectNull = (presenterRequest) != (null);
            if (presenterRequestJavaLangObjectNull) {




                presenterRequest.setChargePersonPhone(((java.lang.String) (presenterRequestChargePersonPhone)));
            }
        }
    };
    /**
     * Reads bankNameView into catName.
     */
    private InverseBindingListener catNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of request.catName
            //         is request.setCatName((String) value)
            java.lang.String presenterRequestCatName = FormLineView.getLineViewInputString2(bankNameView);
            // request != null
            boolean presenterRequestJavaLangObjectNull = false;
            // request
            BankCardEnterRequest presenterRequest = request;

            presenterRequestJavaLangObjectNull = (presenterRequest) != (null);
            if (presenterRequestJavaLangObjectNull) {




                presenterRequest.setCatName(((java.lang.String) (presenterRequestCatName)));
            }
        }
    };
    /**
     * Watches titleText and also writes chargePersonPhone, so both titleText and catNameView feed
     * that one field and whichever changed last wins.
     */
    private InverseBindingListener accountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of request.chargePersonPhone
            //         is request.setChargePersonPhone((String) value)
            java.lang.String presenterRequestChargePersonPhone = TextViewBindingAdapter.getTextString(titleText);
            // request != null
            boolean presenterRequestJavaLangObjectNull = false;
            // request
            BankCardEnterRequest presenterRequest = request;

            presenterRequestJavaLangObjectNull = (presenterRequest) != (null);
            if (presenterRequestJavaLangObjectNull) {




                presenterRequest.setChargePersonPhone(((java.lang.String) (presenterRequestChargePersonPhone)));
            }
        }
    };
    /**
     * Bit 0x1 marks a new request, 0x2 a new presenter and 0x4 a full pass; it starts at -1 (every
     * bit set), and the constructor's invalidateAll narrows it to 0x4. Every read and write goes
     * through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener callbackOne;
    @Nullable
    private final android.view.View.OnClickListener callbackTwo;
    @Nullable
    private final android.view.View.OnClickListener callbackThree;
    @Nullable
    private final android.view.View.OnClickListener callbackFour;

    /**
     * Each cast must match the view type at its slot in the bindings array, for example slot 10
     * becomes submitButton and slot 19 topDivider; a wrong slot throws ClassCastException when the
     * binding is built.
     */
    private BankCardEnterPartImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: request is the only observed object, registered under local id 0 in
        // setRequest.
        super(bindingComponent, root, 1
                , (com.meltara.quickpush.widge.view.SingleClickButton) bindings[10]
                , (android.view.View) bindings[19]
                , (android.support.constraint.ConstraintLayout) bindings[11]
                , (android.support.constraint.ConstraintLayout) bindings[16]
                , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[18]
                , (android.view.View) bindings[6]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[9]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[15]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[4]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[8]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
        );
        // Clearing the tags removes the layout's binding markers from these views, and setRootTag
        // then links the root view to this binding.
        this.submitButton.setTag(null);
        this.handHeldPicUpload.setTag(null);
        this.backArrow.setTag(null);
        this.bottomLine.setTag(null);
        this.merchantNameView.setTag(null);
        this.chargePersonPhoneView.setTag(null);
        this.catNameView.setTag(null);
        this.bankNameView.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        callbackOne = new PositionClickListener(this, 3);
        callbackTwo = new PositionClickListener(this, 1);
        callbackThree = new PositionClickListener(this, 4);
        callbackFour = new PositionClickListener(this, 2);
        // Schedules the first binding pass, which attaches the listeners and copies the request's
        // values.
        invalidateAll();
    }

    public BankCardEnterPartImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Public entry point; mapBindings walks the root view and fills the 20-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        } else if (1 == variableId) {
            setRequest((com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x2, which triggers no view updates in executeBindings, because onItemClick
     * reads the field at click time.
     */
    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setRequest(@Nullable com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest Request) {
        // Registers the new request under local id 0, replacing the observer on any previous
        // request, so its change notifications reach onFieldChange.
        updateRegistration(0, Request);
        this.request = Request;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRequest((com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRequest(com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest Request, int fieldId) {
        // Only fieldId 0 marks the request dirty; a notification for any other field id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a setter running mid-pass sets fresh bits
        // for the next pass rather than having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer presenterRequestSettleStatus = null;
        java.lang.String presenterRequestChargePersonPhone = null;
        java.lang.String presenterRequestCatName = null;
        int infoCardLayoutAndroidViewViewGONEVsVisibleViewVISIBLE = 0;
        java.lang.String presenterRequestRegisteredCapital = null;
        java.lang.String presenterRequestChargePerson = null;
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;
        boolean presenterRequestSettleStatusEqualsThree = false;
        com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest presenterRequest = request;
        java.lang.String presenterRequestHandHeldIdcardPic = null;

        // Mask 0x5 means a new request or a full pass both re-read the request; with a null
        // request every value stays null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read request.chargePersonPhone
            presenterRequestChargePersonPhone = ((presenterRequest != null) ? presenterRequest.getChargePersonPhone() : null);
            // read request.catName
            presenterRequestCatName = ((presenterRequest != null) ? presenterRequest.getCatName() : null);
            // read request.chargePerson
            presenterRequestChargePerson = ((presenterRequest != null) ? presenterRequest.getChargePerson() : null);
            // read request.handHeldIdcardPic
            presenterRequestHandHeldIdcardPic = ((presenterRequest != null) ? presenterRequest.getHandHeldIdcardPic() : null);
            // read request.registeredCapital
            presenterRequestRegisteredCapital = ((presenterRequest != null) ? presenterRequest.getRegisteredCapital() : null);
            // read request.settleStatus
            presenterRequestSettleStatus = ((presenterRequest != null) ? presenterRequest.getSettleStatus() : null);


            // safeUnbox turns a null settleStatus into 0, so null never equals 3. Example: status
            // 3 gives GONE; 2 or null gives VISIBLE.
            presenterRequestSettleStatusEqualsThree = (ViewDataBinding.safeUnbox(presenterRequestSettleStatus)) == (3);
            // Records the branch in the local flags: 0x10 when the status is 3, 0x8 otherwise.
            if ((dirtyFlags & 0x5L) != 0) {
                if (presenterRequestSettleStatusEqualsThree) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // a settle status of 3 hides the back arrow and the bottom line
            infoCardLayoutAndroidViewViewGONEVsVisibleViewVISIBLE = ((presenterRequestSettleStatusEqualsThree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only on a full pass, so listeners are attached once and not on every request
        // change; a presenter change alone (0x2) does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(callbackThree);
            this.handHeldPicUpload.setOnClickListener(callbackTwo);
            com.meltara.quickpush.widge.view.ImageUploadView.setUploadListener(this.handHeldPicUpload, handHeldPicListener);
            this.backArrow.setOnClickListener(callbackOne);
            FormLineView.setOnLineViewInputChangedListener2(this.merchantNameView, merchantNameListener);
            FormLineView.setOnLineViewInputChangedListener2(this.chargePersonPhoneView, chargePersonListener);
            FormLineView.setOnLineViewInputChangedListener2(this.catNameView, chargePersonPhoneListener);
            FormLineView.setOnLineViewInputChangedListener2(this.bankNameView, catNameListener);
            this.avatarImage.setOnClickListener(callbackFour);
            // Only the after-change hook is given, as accountListener, so edits to titleText write
            // back through it.
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountListener);
        }
        // Pushes request values into the views, each pairing the reverse of one inverse listener.
        if ((dirtyFlags & 0x5L) != 0) {

            com.meltara.quickpush.widge.view.ImageUploadView.setUploadImageUrl(this.handHeldPicUpload, presenterRequestHandHeldIdcardPic);
            this.backArrow.setVisibility(infoCardLayoutAndroidViewViewGONEVsVisibleViewVISIBLE);
            this.bottomLine.setVisibility(infoCardLayoutAndroidViewViewGONEVsVisibleViewVISIBLE);
            FormLineView.setLineViewInputString2(this.merchantNameView, presenterRequestRegisteredCapital);
            FormLineView.setLineViewInputString2(this.chargePersonPhoneView, presenterRequestChargePerson);
            FormLineView.setLineViewInputString2(this.catNameView, presenterRequestChargePersonPhone);
            FormLineView.setLineViewInputString2(this.bankNameView, presenterRequestCatName);
            // titleText shows the same chargePersonPhone value that catNameView receives just
            // above.
            TextViewBindingAdapter.setText(this.titleText, presenterRequestChargePersonPhone);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // presenter
        ClickHandler presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch (sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(view);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(view);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(view);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(view);
                }
                break;
            }
        }
    }
}

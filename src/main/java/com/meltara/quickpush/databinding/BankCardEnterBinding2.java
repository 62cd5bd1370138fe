/*
 * Binds a BankCardEnterRequest and a ClickHandler onto a form made of FormLineView rows,
 * RoundCornerImageView pictures and TextViews. Setters and observable-field callbacks OR bits into
 * mDirtyFlags under a lock and then request a rebind. executeBindings later takes and clears those
 * bits, reads the request once, and updates only the view groups whose mask matches. Three
 * PositionClickListener instances route picture clicks back through onItemClick to whatever
 * handler is current at click time. The constructor must finish mapping views before
 * invalidateAll, because the first full pass is also the one that attaches the click listeners.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Implements ItemClickCallback because each PositionClickListener is built with this object and a
 * position id, and onItemClick receives that id back.
 */
public class BankCardEnterBinding2 extends BankCardEnterBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null means there are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 31 to 39 of the bindings array are found by view id. The lower slots used below hold
     * the root (0) and the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_corporate_information, 31);
        sViewsWithIds.put(R.id.line_title, 32);
        sViewsWithIds.put(R.id.tv_information, 33);
        sViewsWithIds.put(R.id.cl_bank_card_enter_business, 34);
        sViewsWithIds.put(R.id.line_business_title, 35);
        sViewsWithIds.put(R.id.line_register_file, 36);
        sViewsWithIds.put(R.id.enterprise_sfz, 37);
        sViewsWithIds.put(R.id.contract_of_tenancy, 38);
        sViewsWithIds.put(R.id.line_other_setting, 39);
    }

    /**
     * Pending-change bits: 0x1 means the request was replaced or wholly changed, 0x2 the handler,
     * 0x4/0x8/0x10 request fields 13/21/20, and 0x20 a full rebind. It starts at -1, with every
     * bit set, so hasPendingBindings is true until invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Listeners for positions 3, 1 and 2. They are final and call back through onItemClick, so
     * they are attached once and keep working after the handler changes.
     */
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;

    public BankCardEnterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 40 views under root and then delegates; the array index of each view decides which
        // constructor argument it becomes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private BankCardEnterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches: slot 0, the request
        // registered in setBankCardEnterRequest.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[31]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[38]
                , (TextView) bindings[37]
                , (RoundCornerImageView) bindings[8]
                , (RoundCornerImageView) bindings[1]
                , (FormLineView) bindings[25]
                , (FormLineView) bindings[30]
                , (FormLineView) bindings[27]
                , (FormLineView) bindings[26]
                , (FormLineView) bindings[11]
                , (TextView) bindings[35]
                , (FormLineView) bindings[6]
                , (FormLineView) bindings[24]
                , (FormLineView) bindings[23]
                , (FormLineView) bindings[3]
                , (FormLineView) bindings[18]
                , (FormLineView) bindings[17]
                , (FormLineView) bindings[13]
                , (FormLineView) bindings[12]
                , (FormLineView) bindings[36]
                , (FormLineView) bindings[9]
                , (FormLineView) bindings[21]
                , (FormLineView) bindings[22]
                , (TextView) bindings[39]
                , (FormLineView) bindings[4]
                , (FormLineView) bindings[5]
                , (FormLineView) bindings[28]
                , (FormLineView) bindings[2]
                , (FormLineView) bindings[29]
                , (FormLineView) bindings[20]
                , (TextView) bindings[32]
                , (RoundCornerImageView) bindings[19]
                , (RoundCornerImageView) bindings[16]
                , (RoundCornerImageView) bindings[15]
                , (TextView) bindings[33]
                , (TextView) bindings[7]

        );
        // Tags on the bound views are cleared once the views have been found.
        this.layoutCardHolder.setTag(null);
        this.layoutCardNumber.setTag(null);
        this.ivCardFront.setTag(null);
        this.ivCardBack.setTag(null);
        this.lineBankName.setTag(null);
        this.lineBankBranch.setTag(null);
        this.lineCardNumber.setTag(null);
        this.lineAccountType.setTag(null);
        this.lineBankProvince.setTag(null);
        this.linePhone.setTag(null);
        this.lineIdNumber.setTag(null);
        this.lineName.setTag(null);
        this.lineCity.setTag(null);
        this.lineRegion.setTag(null);
        this.lineAddress.setTag(null);
        this.lineEmail.setTag(null);
        this.lineZip.setTag(null);
        this.lineMobile.setTag(null);
        this.lineOther.setTag(null);
        this.lineContact.setTag(null);
        this.lineContactPhone.setTag(null);
        this.lineContactMail.setTag(null);
        this.lineContactFax.setTag(null);
        this.lineContactAddress.setTag(null);
        this.lineContactZip.setTag(null);
        this.lineContactOther.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIdFront.setTag(null);
        this.ivIdBack.setTag(null);
        this.ivLicense.setTag(null);
        this.tvNoteSecond.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener2 = new PositionClickListener(this, 2);
        // Only schedules the first full pass; the views are filled when the rebind actually runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because 0x20 alone matches every mask in executeBindings,
        // including the listener setup.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 14 and 16 are the layout's variable ids for the request and the handler. Any other
        // id returns false so the caller knows nothing was set.
        if (14 == variableId) {
            setBankCardEnterRequest((BankCardEnterRequest) variable);
        } else if (16 == variableId) {
            setHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBankCardEnterRequest(@Nullable BankCardEnterRequest BankCardEnterRequest) {
        // Watches the new request as observable slot 0, so its field changes reach onFieldChange
        // in place of the old request's.
        updateRegistration(0, BankCardEnterRequest);
        this.mBankCardRequest = BankCardEnterRequest;
        synchronized (this) {
            // 0x1 makes every request-dependent group rebind on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setHandler(@Nullable ClickHandler Handler) {
        this.mPresenter = Handler;
        synchronized (this) {
            // 0x2 is in no mask used by executeBindings, so a new handler redraws nothing. Clicks
            // pick it up through onItemClick instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id reports no change.
        switch (localFieldId) {
            case 0:
                return onRequestFieldChange((BankCardEnterRequest) object, fieldId);
        }
        return false;
    }

    private boolean onRequestFieldChange(BankCardEnterRequest BankCardEnterRequest, int fieldId) {
        // Field 0 means the whole object changed and marks every request group. Fields 13, 21 and
        // 20 mark only the merchant-type, legal-settlement and three-in-one groups. True asks for
        // a rebind; an unknown field returns false and nothing is redrawn.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals so a setter running meanwhile can't swap them
        // halfway through this pass.
        BankCardEnterRequest bankCardRequest = mBankCardRequest;
        ClickHandler handler = mPresenter;
        String bankName = null;
        String licenseName = null;
        String orgCode = null;
        String catName = null;
        String leaseAgreementPic = null;
        String merchantTypeString = null;
        String branchBankCode = null;
        String chargePersonPhone = null;
        String licenseNo = null;
        String branchBankName = null;
        String handHeldIdcardPic = null;
        String chargePerson = null;
        String registeredCapital = null;
        String legalIdcardBackPic = null;
        String threeDocIntoOneString = null;
        String legalIdcardFrontPic = null;
        String legalIdcardNo = null;
        String bankCardNo = null;
        String legalSettlement = null;
        String legalName = null;
        String feeRateText = null;
        String branchBankArea = null;
        String area = null;
        String printNumText = null;
        String termNumText = null;
        String licenseTitle = null;
        int branchNameVisibility = 0;
        int branchCodeVisibility = 0;
        boolean useBusinessPlace = false;
        int licenseVisibility = 0;
        int cardHolderVisibility = 0;
        int threeDocIntoOneVisibility = 0;

        // 0x3d covers every request bit plus the full rebind. 0x2 is left out because the handler
        // feeds no value here.
        if ((dirtyFlags & 0x3dL) != 0) {

            // Text rows, pictures and branch visibility depend only on the request as a whole
            // (0x1) or on a full rebind (0x20).
            if ((dirtyFlags & 0x21L) != 0) {
                Integer printNum = null;
                Integer termNum = null;
                String feeRate = null;
                String cityName = null;
                int isHandWriteBranch = 0;
                String branchBankProvinceName = null;
                String branchBankCityName = null;
                String provinceName = null;

                // With a null request every string stays null and the numbers fall back to 0.
                if (bankCardRequest != null) {
                    bankName = bankCardRequest.getBankName();
                    licenseName = bankCardRequest.getLicenseName();
                    orgCode = bankCardRequest.getOrgCode();
                    cityName = bankCardRequest.getCityName();
                    catName = bankCardRequest.getCatName();
                    leaseAgreementPic = bankCardRequest.getLeaseAgreementPic();
                    merchantTypeString = bankCardRequest.getMerchantTypeString();
                    branchBankCode = bankCardRequest.getBranchBankCode();
                    isHandWriteBranch = bankCardRequest.getIsHandWriteBranch();
                    printNum = bankCardRequest.getPrintNum();
                    chargePersonPhone = bankCardRequest.getChargePersonPhone();
                    licenseNo = bankCardRequest.getLicenseNo();
                    branchBankName = bankCardRequest.getBranchBankName();
                    branchBankProvinceName = bankCardRequest.getBranchBankProvinceName();
                    branchBankCityName = bankCardRequest.getBranchBankCityName();
                    handHeldIdcardPic = bankCardRequest.getHandHeldIdcardPic();
                    chargePerson = bankCardRequest.getChargePerson();
                    registeredCapital = bankCardRequest.getRegisteredCapital();
                    termNum = bankCardRequest.getTermNum();
                    provinceName = bankCardRequest.getProvinceName();
                    legalIdcardBackPic = bankCardRequest.getLegalIdcardBackPic();
                    threeDocIntoOneString = bankCardRequest.getThreeDocIntoOneString();
                    legalIdcardFrontPic = bankCardRequest.getLegalIdcardFrontPic();
                    legalIdcardNo = bankCardRequest.getLegalIdcardNo();
                    bankCardNo = bankCardRequest.getBankCardNo();
                    legalSettlement = bankCardRequest.getLegalSettlement();
                    legalName = bankCardRequest.getLegalName();
                    feeRate = bankCardRequest.getFeeRate();
                }

                // read request.isHandWriteBranch == 2
                boolean manualBranch = isHandWriteBranch == 2;
                // safeUnbox turns a null Integer into 0, so a missing printNum is shown as "0".
                int printNumValue = safeUnbox(printNum);
                // Area texts join province and city with a dash; for example, province P and city
                // C give "P-C".
                String branchBankProvincePrefix = branchBankProvinceName + "-";
                int termNumValue = safeUnbox(termNum);
                String provincePrefix = provinceName + "-";
                // Formats feeRate into the fee_format string, taking resources from
                // lineBankBranch, the row that displays the result.
                feeRateText = this.lineBankBranch.getResources().getString(R.string.fee_format, feeRate);

                if ((dirtyFlags & 0x21L) != 0) {
                    if (manualBranch) {
                        // These high bits only record which branch was taken. They live in the
                        // local copy and are never stored back into mDirtyFlags.
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                }

                // Value 2 shows lineCardNumber and hides lineBankName and lineAccountType; any
                // other value does the reverse. Here 0 is View.VISIBLE and 8 is View.GONE.
                branchCodeVisibility = manualBranch ? 0 : 8;
                branchNameVisibility = manualBranch ? 8 : 0;
                printNumText = String.valueOf(printNumValue);
                branchBankArea = branchBankProvincePrefix + branchBankCityName;
                termNumText = String.valueOf(termNumValue);
                area = provincePrefix + cityName;
            }

            if ((dirtyFlags & 0x31L) != 0) {
                // read request.threeDocIntoOne == 1
                boolean threeDocIntoOne = (bankCardRequest != null ? bankCardRequest.getThreeDocIntoOne() : 0) == 1;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (threeDocIntoOne) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Value 1 hides lineOther and lineContact; any other value, or a null request,
                // shows them.
                threeDocIntoOneVisibility = threeDocIntoOne ? 8 : 0;
            }

            if ((dirtyFlags & 0x25L) != 0) {
                // read request.merchantType == 1
                useBusinessPlace = (bankCardRequest != null ? bankCardRequest.getMerchantType() : 0) == 1;
                if ((dirtyFlags & 0x25L) != 0) {
                    if (useBusinessPlace) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Merchant type 1 hides layoutCardNumber and titles tvNoteSecond with
                // business_place. Other values show it and use the license title.
                licenseVisibility = useBusinessPlace ? 8 : 0;
                licenseTitle = useBusinessPlace
                        ? this.tvNoteSecond.getResources().getString(R.string.business_place)
                        : this.tvNoteSecond.getResources().getString(R.string.license);
            }

            if ((dirtyFlags & 0x29L) != 0) {
                // read request.isLegalSettlement == 2
                boolean showCardHolder = safeUnbox(bankCardRequest != null ? bankCardRequest.getIsLegalSettlement() : null) == 2;
                if ((dirtyFlags & 0x29L) != 0) {
                    if (showCardHolder) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Only the value 2 shows layoutCardHolder. A null value unboxes to 0 and hides it.
                cardHolderVisibility = showCardHolder ? 0 : 8;
            }
        }

        // the picture shown depends on the merchant type
        String manageLocationEvidencePic = (dirtyFlags & 0x8000L) != 0 && bankCardRequest != null
                ? bankCardRequest.getManageLocationEvidencePic() : null;
        // 0x8000 and 0x4000 are the branch bits set above for merchant type 1 or not, so only the
        // picture for the current type is fetched. Both bits stay clear when that group isn't
        // dirty.
        String licensePic = (dirtyFlags & 0x4000L) != 0 && bankCardRequest != null
                ? bankCardRequest.getLicensePic() : null;
        // For example, merchantType 1 sets 0x8000, so licenseImage becomes the location-evidence
        // picture; otherwise it is the license picture.
        String licenseImage = (dirtyFlags & 0x25L) != 0 ? (useBusinessPlace ? manageLocationEvidencePic : licensePic) : null;

        // Each block below updates only the views of a group whose mask matches, the same masks
        // that computed the values above.
        if ((dirtyFlags & 0x29L) != 0) {
            this.layoutCardHolder.setVisibility(cardHolderVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.layoutCardNumber.setVisibility(licenseVisibility);
            ImageBindings.loadRoundImage(this.ivCardFront, licenseImage);
            TextViewBindingAdapter.setText(this.tvNoteSecond, licenseTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Field-to-view pairing is fixed here; for example, bankCardNo fills lineName and
            // legalIdcardFrontPic loads into ivLicense.
            ImageBindings.loadRoundImage(this.ivCardBack, handHeldIdcardPic);
            this.lineBankName.setVisibility(branchNameVisibility);
            TextBindingAdapter.setText(this.lineBankName, branchBankArea);
            TextBindingAdapter.setText(this.lineBankBranch, feeRateText);
            this.lineCardNumber.setVisibility(branchCodeVisibility);
            TextBindingAdapter.setText(this.lineCardNumber, branchBankCode);
            this.lineAccountType.setVisibility(branchNameVisibility);
            TextBindingAdapter.setText(this.lineAccountType, branchBankName);
            TextBindingAdapter.setText(this.lineBankProvince, licenseName);
            TextBindingAdapter.setText(this.linePhone, registeredCapital);
            TextBindingAdapter.setText(this.lineIdNumber, bankName);
            TextBindingAdapter.setText(this.lineName, bankCardNo);
            TextBindingAdapter.setText(this.lineCity, catName);
            TextBindingAdapter.setText(this.lineRegion, legalIdcardNo);
            TextBindingAdapter.setText(this.lineAddress, legalName);
            TextBindingAdapter.setText(this.lineEmail, legalSettlement);
            TextBindingAdapter.setText(this.lineZip, licenseNo);
            TextBindingAdapter.setText(this.lineMobile, merchantTypeString);
            TextBindingAdapter.setText(this.lineOther, orgCode);
            TextBindingAdapter.setText(this.lineContactPhone, chargePerson);
            TextBindingAdapter.setText(this.lineContactMail, chargePersonPhone);
            TextBindingAdapter.setText(this.lineContactFax, printNumText);
            TextBindingAdapter.setText(this.lineContactAddress, area);
            TextBindingAdapter.setText(this.lineContactZip, termNumText);
            TextBindingAdapter.setText(this.lineContactOther, threeDocIntoOneString);
            ImageBindings.loadRoundImage(this.ivIdFront, leaseAgreementPic);
            ImageBindings.loadRoundImage(this.ivIdBack, legalIdcardBackPic);
            ImageBindings.loadRoundImage(this.ivLicense, legalIdcardFrontPic);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.lineOther.setVisibility(threeDocIntoOneVisibility);
            this.lineContact.setVisibility(threeDocIntoOneVisibility);
        }
        // Listeners are attached only on a full rebind (0x20), which the constructor schedules,
        // and they are never detached.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivIdFront.setOnClickListener(clickListener3);
            this.ivIdBack.setOnClickListener(clickListener2);
            this.ivLicense.setOnClickListener(clickListener1);
        }
    }

    /**
     * All three ids forward the clicked view to the current handler; the ids only tell the
     * listeners apart. A null handler means the click is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ClickHandler presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 2: {
                ClickHandler presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 3: {
                ClickHandler presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            // Unknown ids are ignored.
            default:
                break;
        }
    }
}

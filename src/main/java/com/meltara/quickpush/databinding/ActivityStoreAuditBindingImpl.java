/*
 * Fills the store audit views from a StoreInfoBean. Both setStoreInfo and invalidateAll set a
 * dirty bit under the object's lock and ask for a rebind. executeBindings then takes and clears
 * the bits, reads each getter of the bean once into a local, and derives the joined region text
 * and three visibility values. It then writes everything to the views in one block. Bit 0x1 (the
 * bean) and bit 0x2 (full invalidation) lead to the same work, so any change rewrites all bound
 * views. No observable fields are watched, so edits made inside the bean appear only after one of
 * those two calls.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class ActivityStoreAuditBindingImpl extends ActivityStoreAuditBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 27 to 53 by view id; slots 0 to 26 have no entry here and are the views whose
     * tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_review, 27);
        sViewsWithIds.put(R.id.icon_review, 28);
        sViewsWithIds.put(R.id.icon_store_info, 29);
        sViewsWithIds.put(R.id.rl_store_info, 30);
        sViewsWithIds.put(R.id.line_title, 31);
        sViewsWithIds.put(R.id.flv_store_pic, 32);
        sViewsWithIds.put(R.id.ll_store_pic, 33);
        sViewsWithIds.put(R.id.rl_other_voucher, 34);
        sViewsWithIds.put(R.id.tv_other_voucher, 35);
        sViewsWithIds.put(R.id.rl_other, 36);
        sViewsWithIds.put(R.id.tv_license, 37);
        sViewsWithIds.put(R.id.view_line, 38);
        sViewsWithIds.put(R.id.view_corporate, 39);
        sViewsWithIds.put(R.id.view_line1, 40);
        sViewsWithIds.put(R.id.tv_hand_heldId, 41);
        sViewsWithIds.put(R.id.view_line4, 42);
        sViewsWithIds.put(R.id.rl_remarks, 43);
        sViewsWithIds.put(R.id.view_line_1, 44);
        sViewsWithIds.put(R.id.rl_corporate, 45);
        sViewsWithIds.put(R.id.tv_corporate_settlement, 46);
        sViewsWithIds.put(R.id.view_line2, 47);
        sViewsWithIds.put(R.id.tv_legal_person_sfz, 48);
        sViewsWithIds.put(R.id.view_line5, 49);
        sViewsWithIds.put(R.id.line_brand_name, 50);
        sViewsWithIds.put(R.id.rl_area, 51);
        sViewsWithIds.put(R.id.ll_city, 52);
        sViewsWithIds.put(R.id.view_line3, 53);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Takes a root view already inflated from this layout; the private constructor does the
     * casting once mapBindings has filled the array.
     */
    public ActivityStoreAuditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifty-four slots cover the indices 0 to 53, so any slot index above 53 also needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityStoreAuditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run while the object is being built, so a slot holding a view of another class
        // fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[29]
            , (FormLineView) bindings[32]
            , (TextView) bindings[52]
            , (FormLineView) bindings[39]
            , (FormLineView) bindings[21]
            , (FormLineView) bindings[22]
            , (FormLineView) bindings[50]
            , (FormLineView) bindings[12]
            , (ImageView) bindings[28]
            , (RoundCornerImageView) bindings[18]
            , (RoundCornerImageView) bindings[20]
            , (RoundCornerImageView) bindings[19]
            , (RoundCornerImageView) bindings[10]
            , (RoundCornerImageView) bindings[16]
            , (RoundCornerImageView) bindings[15]
            , (RoundCornerImageView) bindings[14]
            , (RoundCornerImageView) bindings[24]
            , (RoundCornerImageView) bindings[25]
            , (RoundCornerImageView) bindings[26]
            , (RoundCornerImageView) bindings[6]
            , (RoundCornerImageView) bindings[7]
            , (RoundCornerImageView) bindings[8]
            , (FormLineView) bindings[1]
            , (FormLineView) bindings[11]
            , (FormLineView) bindings[3]
            , (FormLineView) bindings[2]
            , (FormLineView) bindings[4]
            , (FormLineView) bindings[5]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[53]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[34]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[51]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[30]
            , (TextView) bindings[46]
            , (TextView) bindings[41]
            , (TextView) bindings[48]
            , (TextView) bindings[37]
            , (TextView) bindings[35]
            , (TextView) bindings[45]
            , (TextView) bindings[43]
            , (TextView) bindings[23]
            , (View) bindings[38]
            , (View) bindings[44]
            , (View) bindings[47]
            , (View) bindings[42]
            , (View) bindings[40]
            , (View) bindings[49]
            );
        // Clears the tags of the views in slots 0 to 26 now that they are stored in fields.
        this.rootLayout.setTag(null);
        this.lineLegalName.setTag(null);
        this.lineLegalNum.setTag(null);
        this.lineLicenseNo.setTag(null);
        this.ivUnincorporatedPhoto.setTag(null);
        this.ivLegalIdCardBack.setTag(null);
        this.ivLegalIdCardFront.setTag(null);
        this.ivLicense.setTag(null);
        this.ivOperatingLicense.setTag(null);
        this.ivProofLetter.setTag(null);
        this.ivHandHeldIdcard.setTag(null);
        this.ivOtherPic1.setTag(null);
        this.ivOtherPic2.setTag(null);
        this.ivOtherPic3.setTag(null);
        this.ivDoorHeader.setTag(null);
        this.ivCashRegister.setTag(null);
        this.ivEnvironment.setTag(null);
        this.lineStoreAddress.setTag(null);
        this.lineBrandName.setTag(null);
        this.lineAddressDetail.setTag(null);
        this.lineStoreNameValue.setTag(null);
        this.lineTel.setTag(null);
        this.lineCatName.setTag(null);
        // The root RelativeLayout in slot 0 is held here only so that its tag can be cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCity.setTag(null);
        this.rlRemarks.setTag(null);
        this.tvRemarksValue.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Requests the first pass, which must run before the views show any bean data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending 0x1; 0x2 alone still passes
                // the 0x3 test in executeBindings, so no work is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass, because the field starts with every
        // bit set and invalidateAll then leaves 0x2.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is storeInfo; other ids return false so the caller can tell that the layout has no
        // such variable, and a value that is not a StoreInfoBean throws ClassCastException.
        if (14 == variableId) {
            setStoreInfo((StoreInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStoreInfo(@Nullable StoreInfoBean StoreInfo) {
        this.mStoreInfo = StoreInfo;
        synchronized(this) {
            // The bit is ORed in under the same lock that executeBindings uses to read and clear,
            // so a bit set during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Property observers of the binding are notified for id 14 before the rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count of 0 registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // All bits are taken and cleared in one locked step, so the local copy decides this pass
        // while new bits wait for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setStoreInfo call on another thread cannot switch beans
        // halfway through this pass.
        StoreInfoBean storeInfo = mStoreInfo;
        String storeInfoTel = null;
        String storeInfoUnincorporatedPhoto = null;
        String storeInfoLicenseNo = null;
        // Holds provinceName followed by a hyphen; string concatenation turns a null name into the
        // text null- here.
        String storeInfoProvinceNamePrefix = null;
        String storeInfoCityNameProvincePrefix = null;
        String storeInfoLegalNum = null;
        String storeInfoStoreAddress = null;
        String storeInfoOperatingLicensePic = null;
        String storeInfoBrandName = null;
        String storeInfoLegalIdCardFrontPhoto = null;
        String storeInfoCityName = null;
        String storeInfoLegalIdCardBackPhoto = null;
        String storeInfoLegalName = null;
        String storeInfoProvinceName = null;
        String storeInfoOtherPic1 = null;
        String storeInfoOtherPic3 = null;
        String storeInfoAreaName = null;
        String storeInfoCatName = null;
        String storeInfoDoorHeaderPic = null;
        String storeInfoHandHeldIdcardPic = null;
        // Integer, so it can be null; safeUnbox turns null into 0.
        Integer storeInfoSettlementType = null;
        // The unboxed settlementType, which stays 0 when the bean or its settlementType is null.
        int storeInfoSettlementTypeGetValue = 0;
        String storeInfoProofLetterPic = null;
        String storeInfoStoreName = null;
        // The default 0 stands when no bean is set, so neither licenseType test below is true.
        int storeInfoLicenseType = 0;
        // True only for licenseType 2, and it decides the visibility of rlRemarks.
        boolean storeInfoLicenseType2 = false;
        String storeInfoRemarks = null;
        String storeInfoCashRegisterPic = null;
        String storeInfoLicensePic = null;
        String storeInfoOtherPic2 = null;
        String storeInfoEnvironmentPic = null;
        // The final region text for lineStoreAddress, built in two concatenation steps below.
        String storeInfoCityNameProvincePrefixJavaLangStringAreaNameCityName = null;
        // The visibility value for rlRemarks, either 0 or 8.
        int storeInfoLicenseType2ViewVISIBLEViewGONE = 0;
        // The visibility value for rootLayout, named after the settlementType check.
        int storeInfoSettlementTypeRlCorporateAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean storeInfoSettlementTypeGetValue2 = false;
        boolean storeInfoLicenseType1 = false;
        // The visibility value for rlCity, either 0 or 8.
        int storeInfoLicenseType1ViewVISIBLEViewGONE = 0;

        // 0x3 covers both the bean bit and the invalidate bit, and either one runs the whole
        // derivation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and every number stays 0, and the steps
                // below still turn these into definite values.
                if (storeInfo != null) {
                    // read storeInfo.tel
                    storeInfoTel = storeInfo.getTel();
                    // read storeInfo.unincorporatedPhoto
                    storeInfoUnincorporatedPhoto = storeInfo.getUnincorporatedPhoto();
                    // read storeInfo.licenseNo
                    storeInfoLicenseNo = storeInfo.getLicenseNo();
                    // read storeInfo.cityName
                    storeInfoCityName = storeInfo.getCityName();
                    // read storeInfo.legalNum
                    storeInfoLegalNum = storeInfo.getLegalNum();
                    // read storeInfo.storeAddress
                    storeInfoStoreAddress = storeInfo.getStoreAddress();
                    // read storeInfo.operatingLicensePic
                    storeInfoOperatingLicensePic = storeInfo.getOperatingLicensePic();
                    // read storeInfo.brandName
                    storeInfoBrandName = storeInfo.getBrandName();
                    // read storeInfo.legalIdCardFrontPhoto
                    storeInfoLegalIdCardFrontPhoto = storeInfo.getLegalIdCardFrontPhoto();
                    // read storeInfo.legalIdCardBackPhoto
                    storeInfoLegalIdCardBackPhoto = storeInfo.getLegalIdCardBackPhoto();
                    // read storeInfo.legalName
                    storeInfoLegalName = storeInfo.getLegalName();
                    // read storeInfo.provinceName
                    storeInfoProvinceName = storeInfo.getProvinceName();
                    // read storeInfo.otherPic1
                    storeInfoOtherPic1 = storeInfo.getOtherPic1();
                    // read storeInfo.licenseType
                    storeInfoLicenseType = storeInfo.getLicenseType();
                    // read storeInfo.otherPic3
                    storeInfoOtherPic3 = storeInfo.getOtherPic3();
                    // read storeInfo.areaName
                    storeInfoAreaName = storeInfo.getAreaName();
                    // read storeInfo.catName
                    storeInfoCatName = storeInfo.getCatName();
                    // read storeInfo.doorHeaderPic
                    storeInfoDoorHeaderPic = storeInfo.getDoorHeaderPic();
                    // read storeInfo.handHeldIdcardPic
                    storeInfoHandHeldIdcardPic = storeInfo.getHandHeldIdcardPic();
                    // read storeInfo.settlementType
                    storeInfoSettlementType = storeInfo.getSettlementType();
                    // read storeInfo.proofLetterPic
                    storeInfoProofLetterPic = storeInfo.getProofLetterPic();
                    // read storeInfo.storeName
                    storeInfoStoreName = storeInfo.getStoreName();
                    // read storeInfo.remarks
                    storeInfoRemarks = storeInfo.getRemarks();
                    // read storeInfo.cashRegisterPic
                    storeInfoCashRegisterPic = storeInfo.getCashRegisterPic();
                    // read storeInfo.licensePic
                    storeInfoLicensePic = storeInfo.getLicensePic();
                    // read storeInfo.otherPic2
                    storeInfoOtherPic2 = storeInfo.getOtherPic2();
                    // read storeInfo.environmentPic
                    storeInfoEnvironmentPic = storeInfo.getEnvironmentPic();
                }


                // read storeInfo.licenseType == 2
                storeInfoLicenseType2 = (storeInfoLicenseType) == (2);
                // read storeInfo.licenseType == 1
                storeInfoLicenseType1 = (storeInfoLicenseType) == (1);
            // read ViewDataBinding.safeUnbox(storeInfo.settlementType)
            storeInfoSettlementTypeGetValue = ViewDataBinding.safeUnbox(storeInfoSettlementType);
            // read storeInfo.provinceName + "-"
            storeInfoProvinceNamePrefix = storeInfoProvinceName + "-";
            if((dirtyFlags & 0x3L) != 0) {
                if(storeInfoLicenseType2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(storeInfoLicenseType1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read storeInfo.licenseType == 2 ? View.VISIBLE : View.GONE
            storeInfoLicenseType2ViewVISIBLEViewGONE = ((storeInfoLicenseType2) ? (0) : (8));
            // read storeInfo.licenseType == 1 ? View.VISIBLE : View.GONE
            storeInfoLicenseType1ViewVISIBLEViewGONE = ((storeInfoLicenseType1) ? (0) : (8));
            // read ViewDataBinding.safeUnbox(storeInfo.settlementType) == 2
            storeInfoSettlementTypeGetValue2 = (storeInfoSettlementTypeGetValue) == (2);
            // read (storeInfo.provinceName + "-") + storeInfo.cityName
            storeInfoCityNameProvincePrefix = storeInfoProvinceNamePrefix + storeInfoCityName;
            if((dirtyFlags & 0x3L) != 0) {
                if(storeInfoSettlementTypeGetValue2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read ViewDataBinding.safeUnbox(storeInfo.settlementType) == 2 ? View.VISIBLE : View.GONE
            storeInfoSettlementTypeRlCorporateAndroidViewViewVISIBLEAndroidViewViewGONE = ((storeInfoSettlementTypeGetValue2) ? (0) : (8));
            // read ((storeInfo.provinceName + "-") + storeInfo.cityName + "-") + storeInfo.areaName
            storeInfoCityNameProvincePrefixJavaLangStringAreaNameCityName = (storeInfoCityNameProvincePrefix + "-") + storeInfoAreaName;
        }
        // The same 0x3 test as above, so views are written only in passes that derived new values.
        if ((dirtyFlags & 0x3L) != 0) {

            // A settlementType of 2 gives 0, which is View.VISIBLE; null, 1 or any other value
            // gives 8, which is View.GONE and hides rootLayout.
            this.rootLayout.setVisibility(storeInfoSettlementTypeRlCorporateAndroidViewViewVISIBLEAndroidViewViewGONE);
            // FormLine rows get their text through FormLineBindingAdapter.setContent, and null
            // strings are passed in unchanged.
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineLegalName, storeInfoLegalName);
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineLegalNum, storeInfoLegalNum);
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineLicenseNo, storeInfoLicenseNo);
            // Each photo field of the bean is a URL string handed to
            // ImageBindingAdapter.setRoundImageUrl, and null is passed through unchanged.
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivUnincorporatedPhoto, storeInfoUnincorporatedPhoto);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivLegalIdCardBack, storeInfoLegalIdCardBackPhoto);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivLegalIdCardFront, storeInfoLegalIdCardFrontPhoto);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivLicense, storeInfoLicensePic);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivOperatingLicense, storeInfoOperatingLicensePic);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivProofLetter, storeInfoProofLetterPic);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivHandHeldIdcard, storeInfoHandHeldIdcardPic);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivOtherPic1, storeInfoOtherPic1);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivOtherPic2, storeInfoOtherPic2);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivOtherPic3, storeInfoOtherPic3);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivDoorHeader, storeInfoDoorHeaderPic);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivCashRegister, storeInfoCashRegisterPic);
            com.meltara.quickpush.binding.ImageBindingAdapter.setRoundImageUrl(this.ivEnvironment, storeInfoEnvironmentPic);
            // Built as (provinceName + "-" + cityName) + "-" + areaName; for Zhejiang, Hangzhou
            // and Xihu it reads Zhejiang-Hangzhou-Xihu. A null part becomes the word null, so with
            // no bean the row reads null-null-null.
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineStoreAddress, storeInfoCityNameProvincePrefixJavaLangStringAreaNameCityName);
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineBrandName, storeInfoBrandName);
            // lineAddressDetail receives storeAddress, the street part, separately from the joined
            // region above.
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineAddressDetail, storeInfoStoreAddress);
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineStoreNameValue, storeInfoStoreName);
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineTel, storeInfoTel);
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineCatName, storeInfoCatName);
            // licenseType 1 shows rlCity, and 2 shows rlRemarks on the next line instead; any
            // other value, including 0 when no bean is set, hides both.
            this.rlCity.setVisibility(storeInfoLicenseType1ViewVISIBLEViewGONE);
            this.rlRemarks.setVisibility(storeInfoLicenseType2ViewVISIBLEViewGONE);
            // Receives the remarks string, or null when no bean is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarksValue, storeInfoRemarks);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): storeInfo.licenseType == 2 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): storeInfo.licenseType == 2 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): storeInfo.licenseType == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): storeInfo.licenseType == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewDataBinding.safeUnbox(storeInfo.settlementType) == 2 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ViewDataBinding.safeUnbox(storeInfo.settlementType) == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

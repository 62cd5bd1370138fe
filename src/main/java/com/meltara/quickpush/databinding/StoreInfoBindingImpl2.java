/*
 * Fills a store detail screen from one StoreInfoBean, covering text fields, image URLs and
 * visibilities that follow from the license type, settlement type, remarks and an editable flag.
 * Setters and setVariable(...) store a value, raise its dirty bit and request a rebind.
 * executeBindings() later takes and clears those bits under the lock and reapplies only the groups
 * they select. Twelve PositionClickListener instances route clicks back through onItemClick(...)
 * to whichever ClickHandler is current at click time, and two more views get that handler through
 * OnClickBinds. The constructor maps the inflated views into a 56-slot array and hands them to the
 * superclass before any binding runs.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.BoolConverter;
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.binding.OnClickBinds;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean;

/**
 * Binds a StoreInfoBean, a ClickHandler and an editable flag onto the store info layout. Dirty
 * bits are 0x1 for storeInfo, 0x2 for presenter, 0x4 for editable and 0x8 for a full rebind. executeBindings()
 * tests the masks 0x9, 0xa and 0xc, so each group of views updates when its own variable changes
 * or on a full rebind. The click listeners are attached on 0x8 alone.
 */
public class StoreInfoBindingImpl2 extends StoreInfoBinding2 implements PositionClickListener.ItemClickCallback {

    /**
     * Passed to mapBindings(...) as the included-layout table; it is null because this layout
     * pulls in no included bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block below and shared by every instance; only views that have no
     * binding expression need an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the layout ids of views that are found by id to their slots in the bindings array,
        // 31 to 55. Slots below 31 are not in this map. A new entry needs a free slot, and the 56
        // passed to mapBindings(...) below must grow to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 31);
        sViewsWithIds.put(R.id.title_section, 32);
        sViewsWithIds.put(R.id.rl_store_info, 33);
        sViewsWithIds.put(R.id.rl_store_name, 34);
        sViewsWithIds.put(R.id.tv_store_name_title, 35);
        sViewsWithIds.put(R.id.tv_store_name, 36);
        sViewsWithIds.put(R.id.tv_show_more, 37);
        sViewsWithIds.put(R.id.flv_store_type, 38);
        sViewsWithIds.put(R.id.rl_store_license, 39);
        sViewsWithIds.put(R.id.rl_store_photo, 40);
        sViewsWithIds.put(R.id.flv_store_pic, 41);
        sViewsWithIds.put(R.id.ll_store_pic, 42);
        sViewsWithIds.put(R.id.line1, 43);
        sViewsWithIds.put(R.id.line_other_pic, 44);
        sViewsWithIds.put(R.id.ll_other_pic, 45);
        sViewsWithIds.put(R.id.line4, 46);
        sViewsWithIds.put(R.id.tv_corporate_settlement, 47);
        sViewsWithIds.put(R.id.view_line2, 48);
        sViewsWithIds.put(R.id.tv_legal_person_sfz, 49);
        sViewsWithIds.put(R.id.ll_store_remarks, 50);
        sViewsWithIds.put(R.id.line_view_remarks, 51);
        sViewsWithIds.put(R.id.other_store_type, 52);
        sViewsWithIds.put(R.id.rl_other_store, 53);
        sViewsWithIds.put(R.id.tv_other_store, 54);
        sViewsWithIds.put(R.id.rv_next_store, 55);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout8;
    // click listeners, each tagged with its source id
    @Nullable
    private final android.view.View.OnClickListener callback8;
    @Nullable
    private final android.view.View.OnClickListener callback9;
    @Nullable
    private final android.view.View.OnClickListener callback6;
    @Nullable
    private final android.view.View.OnClickListener callback7;
    @Nullable
    private final android.view.View.OnClickListener callback12;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback10;
    @Nullable
    private final android.view.View.OnClickListener callback11;
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback5;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings(...) walks the view tree and fills a 56-slot array,
     * putting the views it locates through sViewsWithIds at 31 to 55, then delegates to the
     * private constructor.
     */
    public StoreInfoBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the superclass expects, so a layout whose view at some slot
     * has a different class fails here with a ClassCastException before any binding runs.
     */
    private StoreInfoBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. No observable fields are registered, which matches
        // onFieldChange(int, Object, int) always returning false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[41]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[50]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[3]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[14]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[10]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[13]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[5]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[4]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[8]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[23]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[25]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[24]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[18]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[19]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[20]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[21]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[27]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[28]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[29]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[15]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[16]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[17]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.view.View) bindings[43]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[46]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[12]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[44]
                , (android.view.View) bindings[51]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[53]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.RelativeLayout) bindings[39]
                , (android.support.constraint.ConstraintLayout) bindings[34]
                , (android.widget.RelativeLayout) bindings[40]
                , (android.widget.RelativeLayout) bindings[38]
                , (android.support.v7.widget.RecyclerView) bindings[55]
                , (android.widget.ScrollView) bindings[31]
                , (com.meltara.quickpush.widge.view.ShowRightDivisionView) bindings[6]
                , (com.meltara.quickpush.widge.view.ShowRightDivisionView) bindings[7]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[36]
                , (android.view.View) bindings[35]
                , (android.view.View) bindings[48]
        );
        // Clears the tags that mapBindings(...) used to find the bound views, so those views carry
        // no binding marker once their fields are set.
        this.titleText.setTag(null);
        this.phoneLine.setTag(null);
        this.emailLine.setTag(null);
        this.categoryLine.setTag(null);
        this.hoursLine.setTag(null);
        this.rateLine.setTag(null);
        this.typeLine.setTag(null);
        this.remarkLine.setTag(null);
        this.logoImage.setTag(null);
        this.coverImage.setTag(null);
        this.photoOneImage.setTag(null);
        this.photoTwoImage.setTag(null);
        this.photoThreeImage.setTag(null);
        this.photoFourImage.setTag(null);
        this.photoFiveImage.setTag(null);
        this.photoSixImage.setTag(null);
        this.licenseImage.setTag(null);
        this.idFrontImage.setTag(null);
        this.idBackImage.setTag(null);
        this.doorImage.setTag(null);
        this.interiorImage.setTag(null);
        this.middleDivider.setTag(null);
        this.ownerLine.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held here rather than in the superclass,
        // because no binding expression targets it beyond clearing its tag.
        this.rootLayout8 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.nameSection.setTag(null);
        this.phoneSection.setTag(null);
        this.emailSection.setTag(null);
        this.ownerDivision.setTag(null);
        this.contactDivision.setTag(null);
        this.emailLabel.setTag(null);
        this.hoursLabel.setTag(null);
        // Stores this binding on the root view's tag so the binding can later be looked up from
        // the root view.
        setRootTag(root);
        // listeners
        callback8 = new PositionClickListener(this, 8);
        // Each PositionClickListener gets this object as its ItemClickCallback and the fixed id
        // that onItemClick(int, View) switches on. The callbackN field name always matches the id
        // it is built with.
        callback9 = new PositionClickListener(this, 9);
        callback6 = new PositionClickListener(this, 6);
        callback7 = new PositionClickListener(this, 7);
        callback12 = new PositionClickListener(this, 12);
        callback1 = new PositionClickListener(this, 1);
        callback10 = new PositionClickListener(this, 10);
        callback11 = new PositionClickListener(this, 11);
        callback4 = new PositionClickListener(this, 4);
        callback5 = new PositionClickListener(this, 5);
        callback2 = new PositionClickListener(this, 2);
        callback3 = new PositionClickListener(this, 3);
        // invalidateAll() runs last so every callback field is assigned before any pass through executeBindings() can read
        // it.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in, which drops any pending 0x1 to 0x4 bits. Nothing is
     * lost, because each mask in executeBindings() (0x9, 0xa, 0xc, 0x8) contains 0x8, so a full
     * rebind runs every group.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Only schedules executeBindings(); the views are not touched on this call.
        requestRebind();
    }

    /**
     * Reports whether any bit is pending. executeBindings() zeroes mDirtyFlags, so this is false right after a
     * pass until a setter or invalidateAll() runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit raised on another thread is seen
        // here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id, so a caller can
     * tell the layout does not use that variable. A null value passes the cast and reaches the
     * setter; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setStoreInfo((com.meltara.quickpush.ui.store.model.bean.StoreInfoBean) variable);
        } else if (16 == variableId) {
            setEventHandler((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        } else if (10 == variableId) {
            setEditable((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStoreInfo(@Nullable com.meltara.quickpush.ui.store.model.bean.StoreInfoBean StoreInfo) {
        this.storeInfo = StoreInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setEventHandler(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler EventHandler) {
        // Bit 0x2 drives only the 0xa group, which covers the two OnClickBinds views. The twelve
        // PositionClickListener clicks read this.presenter at click time, so they pick up a new
        // handler even before any rebind.
        this.presenter = EventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.editable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read once into locals, so a setter running mid-pass cannot mix
        // old and new values within one pass.
        StoreInfoBean storeInfo = this.storeInfo;
        ClickHandler presenter = this.presenter;
        Boolean editable = this.editable;
        // These defaults are what get bound when storeInfo is null or its group is not dirty;
        // values for a group that is not dirty are never applied, so the defaults do no harm
        // there.
        String storeInfoBrandName = null;
        String storeInfoStoreName = null;
        String storeInfoUnincorporatedPhoto = null;
        String storeInfoAuditStatus = null;
        String storeInfoCityName = null;
        String storeInfoDoorHeaderPic = null;
        String storeInfoCatName = null;
        String storeInfoEnvironmentPic = null;
        String storeInfoStoreStatus = null;
        String storeInfoLegalIdCardFrontPhoto = null;
        String storeInfoLicensePic = null;
        String storeInfoBusinessTime = null;
        String storeInfoOtherPic1 = null;
        String storeInfoCreateTime = null;
        int storeInfoLicenseType = 0;
        String storeInfoOtherPic3 = null;
        String storeInfoRemarks = null;
        String storeInfoOtherPic2 = null;
        String storeInfoAreaName = null;
        String storeInfoLegalIdCardBackPhoto = null;
        String storeInfoLicenseNo = null;
        String storeInfoProofLetterPic = null;
        Integer storeInfoSettlementType = null;
        String storeInfoCashRegisterPic = null;
        String storeInfoHandHeldIdcardPic = null;
        String storeInfoProvinceName = null;
        String storeInfoTel = null;
        String storeInfoOperatingLicensePic = null;
        String storeInfoStoreAddress = null;
        String storeInfoAddressText = null;
        boolean storeInfoLicenseTypeIsOne = false;
        boolean storeInfoRemarksEmpty = false;
        int storeInfoSettlementTypeValue = 0;
        boolean storeInfoSettlementTypeIsTwo = false;
        int licenseVisibility = 0;
        int remarksVisibility = 0;
        int settlementVisibility = 0;
        boolean editableValue = false;
        int editableHiddenVisibility = 0;
        int editableShownVisibility = 0;

        // Runs on bit 0x1 (setStoreInfo) or 0x8 (full rebind). For example, dirtyFlags 0x2 alone
        // skips this block, and the texts and images keep their last values.
        if ((dirtyFlags & 0x9L) != 0) {
            // When storeInfo is null each getter call is skipped and the derived values come from
            // the defaults. licenseType 0 and an unboxed null settlementType (0) both give GONE,
            // TextUtils.isEmpty(null) is true so the remarks view is GONE, and the address string
            // is formatted with three null arguments.
            if (storeInfo != null) {
                // read storeInfo.brandName
                storeInfoBrandName = storeInfo.getBrandName();
                // read storeInfo.storeName
                storeInfoStoreName = storeInfo.getStoreName();
                // read storeInfo.unincorporatedPhoto
                storeInfoUnincorporatedPhoto = storeInfo.getUnincorporatedPhoto();
                // read storeInfo.auditStatus
                storeInfoAuditStatus = storeInfo.getAuditStatus();
                // read storeInfo.cityName
                storeInfoCityName = storeInfo.getCityName();
                // read storeInfo.doorHeaderPic
                storeInfoDoorHeaderPic = storeInfo.getDoorHeaderPic();
                // read storeInfo.catName
                storeInfoCatName = storeInfo.getCatName();
                // read storeInfo.environmentPic
                storeInfoEnvironmentPic = storeInfo.getEnvironmentPic();
                // read storeInfo.storeStatusText
                storeInfoStoreStatus = storeInfo.getStoreStatusText();
                // read storeInfo.legalIdCardFrontPhoto
                storeInfoLegalIdCardFrontPhoto = storeInfo.getLegalIdCardFrontPhoto();
                // read storeInfo.licensePic
                storeInfoLicensePic = storeInfo.getLicensePic();
                // read storeInfo.businessTime
                storeInfoBusinessTime = storeInfo.getBusinessTime();
                // read storeInfo.otherPic1
                storeInfoOtherPic1 = storeInfo.getOtherPic1();
                // read storeInfo.createTime
                storeInfoCreateTime = storeInfo.getCreateTime();
                // read storeInfo.licenseType
                storeInfoLicenseType = storeInfo.getLicenseType();
                // read storeInfo.otherPic3
                storeInfoOtherPic3 = storeInfo.getOtherPic3();
                // read storeInfo.remarks
                storeInfoRemarks = storeInfo.getRemarks();
                // read storeInfo.otherPic2
                storeInfoOtherPic2 = storeInfo.getOtherPic2();
                // read storeInfo.areaName
                storeInfoAreaName = storeInfo.getAreaName();
                // read storeInfo.legalIdCardBackPhoto
                storeInfoLegalIdCardBackPhoto = storeInfo.getLegalIdCardBackPhoto();
                // read storeInfo.licenseNo
                storeInfoLicenseNo = storeInfo.getLicenseNo();
                // read storeInfo.proofLetterPic
                storeInfoProofLetterPic = storeInfo.getProofLetterPic();
                // read storeInfo.settlementType
                storeInfoSettlementType = storeInfo.getSettlementType();
                // read storeInfo.cashRegisterPic
                storeInfoCashRegisterPic = storeInfo.getCashRegisterPic();
                // read storeInfo.handHeldIdcardPic
                storeInfoHandHeldIdcardPic = storeInfo.getHandHeldIdcardPic();
                // read storeInfo.provinceName
                storeInfoProvinceName = storeInfo.getProvinceName();
                // read storeInfo.tel
                storeInfoTel = storeInfo.getTel();
                // read storeInfo.operatingLicensePic
                storeInfoOperatingLicensePic = storeInfo.getOperatingLicensePic();
                // read storeInfo.storeAddress
                storeInfoStoreAddress = storeInfo.getStoreAddress();
            }


            // read storeInfo.licenseType == 1
            storeInfoLicenseTypeIsOne = (storeInfoLicenseType) == (1);
            // read TextUtils.isEmpty(storeInfo.remarks)
            storeInfoRemarksEmpty = TextUtils.isEmpty(storeInfoRemarks);
            // read the unboxed storeInfo.settlementType
            storeInfoSettlementTypeValue = ViewDataBinding.safeUnbox(storeInfoSettlementType);
            // read rateLine.getResources().getString(R.string.address_data_format, storeInfo.provinceName, storeInfo.cityName, storeInfo.areaName)
            storeInfoAddressText = this.rateLine.getResources().getString(R.string.address_data_format, storeInfoProvinceName, storeInfoCityName, storeInfoAreaName);
            if ((dirtyFlags & 0x9L) != 0) {
                if (storeInfoLicenseTypeIsOne) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (storeInfoRemarksEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read storeInfo.licenseType == 1 ? View.VISIBLE : View.GONE
            licenseVisibility = storeInfoLicenseTypeIsOne ? View.VISIBLE : View.GONE;
            // read TextUtils.isEmpty(storeInfo.remarks) ? View.GONE : View.VISIBLE
            remarksVisibility = storeInfoRemarksEmpty ? View.GONE : View.VISIBLE;
            // read the unboxed storeInfo.settlementType == 2
            storeInfoSettlementTypeIsTwo = (storeInfoSettlementTypeValue) == (2);
            if ((dirtyFlags & 0x9L) != 0) {
                if (storeInfoSettlementTypeIsTwo) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // read the unboxed storeInfo.settlementType == 2 ? View.VISIBLE : View.GONE
            settlementVisibility = storeInfoSettlementTypeIsTwo ? View.VISIBLE : View.GONE;
        }

        // Runs on bit 0x4 (setEditable) or 0x8. safeUnbox turns a null editable into false.
        if ((dirtyFlags & 0xcL) != 0) {

            // read the unboxed editable
            editableValue = ViewDataBinding.safeUnbox(editable);
            if ((dirtyFlags & 0xcL) != 0) {
                if (editableValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read editable ? View.GONE : View.VISIBLE
            editableHiddenVisibility = editableValue ? View.GONE : View.VISIBLE;
            // read BoolConverter.convert(editable)
            {
                // editableShownVisibility is VISIBLE exactly when BoolConverter.convert(...)
                // returns true for the unboxed flag, and GONE otherwise.
                boolean editableConverted = BoolConverter.convert(editableValue);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (editableConverted) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read BoolConverter.convert(editable) ? View.VISIBLE : View.GONE
                editableShownVisibility = editableConverted ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are attached only on a full rebind. The callbacks are final and read the
        // presenter at click time, so a variable change never needs to attach them again.
        // logoImage, coverImage and photoOneImage get no listener here.
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener id does not follow the view order. titleText gets id 1 and emailSection
            // gets id 2, ids 3 to 5 go to idBackImage, doorImage and interiorImage, and ids 6 to
            // 12 go to photoTwoImage through idFrontImage.
            this.titleText.setOnClickListener(callback1);
            this.photoTwoImage.setOnClickListener(callback6);
            this.photoThreeImage.setOnClickListener(callback7);
            this.photoFourImage.setOnClickListener(callback8);
            this.photoFiveImage.setOnClickListener(callback9);
            this.photoSixImage.setOnClickListener(callback10);
            this.licenseImage.setOnClickListener(callback11);
            this.idFrontImage.setOnClickListener(callback12);
            this.idBackImage.setOnClickListener(callback3);
            this.doorImage.setOnClickListener(callback4);
            this.interiorImage.setOnClickListener(callback5);
            this.emailSection.setOnClickListener(callback2);
        }
        // editable true hides phoneSection, and false or null shows it; titleText follows
        // BoolConverter.convert(...) instead.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleText.setVisibility(editableShownVisibility);
            this.phoneSection.setVisibility(editableHiddenVisibility);
        }
        // All storeInfo values are applied together. In each place where a view gets both a
        // visibility and a text, the visibility is set first.
        if ((dirtyFlags & 0x9L) != 0) {

            TextBindingAdapter.bindText(this.phoneLine, storeInfoAuditStatus);
            // licenseVisibility is shared by emailLine, hoursLine, middleDivider and ownerLine.
            // For example, licenseType 1 shows all four, and licenseType 2 or a null bean hides
            // them all while their text is still updated.
            this.emailLine.setVisibility(licenseVisibility);
            TextBindingAdapter.bindText(this.emailLine, storeInfoBusinessTime);
            TextBindingAdapter.bindText(this.categoryLine, storeInfoCreateTime);
            this.hoursLine.setVisibility(licenseVisibility);
            TextBindingAdapter.bindText(this.hoursLine, storeInfoLicenseNo);
            // rateLine shows the formatted address_data_format string built from province, city
            // and area names, not a single bean field.
            TextBindingAdapter.bindText(this.rateLine, storeInfoAddressText);
            TextBindingAdapter.bindText(this.typeLine, storeInfoStoreStatus);
            TextBindingAdapter.bindText(this.remarkLine, storeInfoCatName);
            // The image slots are bound from fourteen different bean URL fields. A null URL is
            // passed straight to ImageBindings.setRoundImageUrl(...).
            ImageBindings.setRoundImageUrl(this.logoImage, storeInfoUnincorporatedPhoto);
            ImageBindings.setRoundImageUrl(this.coverImage, storeInfoLegalIdCardBackPhoto);
            ImageBindings.setRoundImageUrl(this.photoOneImage, storeInfoLegalIdCardFrontPhoto);
            ImageBindings.setRoundImageUrl(this.photoTwoImage, storeInfoLicensePic);
            ImageBindings.setRoundImageUrl(this.photoThreeImage, storeInfoProofLetterPic);
            ImageBindings.setRoundImageUrl(this.photoFourImage, storeInfoHandHeldIdcardPic);
            ImageBindings.setRoundImageUrl(this.photoFiveImage, storeInfoOperatingLicensePic);
            ImageBindings.setRoundImageUrl(this.photoSixImage, storeInfoOtherPic1);
            ImageBindings.setRoundImageUrl(this.licenseImage, storeInfoOtherPic2);
            ImageBindings.setRoundImageUrl(this.idFrontImage, storeInfoOtherPic3);
            ImageBindings.setRoundImageUrl(this.idBackImage, storeInfoDoorHeaderPic);
            ImageBindings.setRoundImageUrl(this.doorImage, storeInfoCashRegisterPic);
            ImageBindings.setRoundImageUrl(this.interiorImage, storeInfoEnvironmentPic);
            this.middleDivider.setVisibility(licenseVisibility);
            this.ownerLine.setVisibility(licenseVisibility);
            TextBindingAdapter.bindText(this.ownerLine, storeInfoBrandName);
            // nameSection is VISIBLE only when the unboxed settlementType equals 2. For example,
            // settlementType 1 or null hides it.
            this.nameSection.setVisibility(settlementVisibility);
            TextBindingAdapter.bindText(this.ownerDivision, storeInfoStoreAddress);
            TextBindingAdapter.bindText(this.contactDivision, storeInfoTel);
            // emailLabel and hoursLabel use the library TextViewBindingAdapter.setText(...) rather
            // than TextBindingAdapter. emailLabel is then hidden when remarks are null or empty,
            // so its text is still set but not shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabel, storeInfoRemarks);
            this.emailLabel.setVisibility(remarksVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hoursLabel, storeInfoStoreName);
        }
        // Runs on bit 0x2 or 0x8, so replacing the presenter rebinds these two views. A null
        // presenter is passed on to OnClickBinds.setOnClick(...) as is.
        if ((dirtyFlags & 0xaL) != 0) {

            OnClickBinds.setOnClick(this.ownerDivision, presenter);
            OnClickBinds.setOnClick(this.contactDivision, presenter);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        // All twelve cases do the same thing. The id only tells which listener fired, while the
        // presenter receives the clicked view itself. An id with no case falls through silently,
        // so a new listener needs a matching case here.
        switch (sourceId) {
            // Id 8 is the listener attached to photoFourImage.
            case 8: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    // The presenter gets the clicked view, not the source id, so it must tell the
                    // views apart by the view object.
                    presenter.onClick(view);
                }


                break;
            }
            // Id 9 is the listener attached to photoFiveImage.
            case 9: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 6 is the listener attached to photoTwoImage.
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 7 is the listener attached to photoThreeImage.
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 12 is the listener attached to idFrontImage.
            case 12: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 1 is the listener attached to titleText.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 10 is the listener attached to photoSixImage.
            case 10: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 11 is the listener attached to licenseImage.
            case 11: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 4 is the listener attached to doorImage.
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 5 is the listener attached to interiorImage.
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 2 is the listener attached to emailSection, the only layout section among the
            // twelve click targets.
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
            // Id 3 is the listener attached to idBackImage.
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null ? presenter.onClick(view) : null
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(view);
                }


                break;
            }
        }
    }
}

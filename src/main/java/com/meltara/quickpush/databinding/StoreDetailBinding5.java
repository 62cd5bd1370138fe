/*
 * Binds a StoreDetailBean and a ClickHandler to a scrolling detail layout made of form rows,
 * division rows, rounded images and a remarks text. Each setter stores its value, ORs a bit into
 * mDirtyFlags (0x1 for the bean, 0x2 for the handler, 0x4 for a full invalidate) and requests a
 * rebind. executeBindings then takes and clears those bits and rewrites only the groups of views
 * whose inputs changed: texts, images and visibilities for the bean, direct click handlers for the
 * handler. Eleven PositionClickListener instances are attached only on a full invalidate, and they
 * route every tap through onItemClick to whatever presenter is current at that moment.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

/**
 * Serves as the callback for each PositionClickListener built in the constructor, so every tap on
 * those views comes back here tagged with that listener's own source id.
 */
public class StoreDetailBinding5 extends StoreDetailBinding4  implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings resolves only views that belong to this layout
     * itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 32 to 42 of the bindings array; slots not listed here, 0 to 31,
        // are found by mapBindings through the binding tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_merchant_store_info, 32);
        sViewsWithIds.put(R.id.tv_merchant_show_more, 33);
        sViewsWithIds.put(R.id.tv_merchant_pic_hint, 34);
        sViewsWithIds.put(R.id.rl_merchant_store_license, 35);
        sViewsWithIds.put(R.id.rl_merchant_store_photo, 36);
        sViewsWithIds.put(R.id.flv_merchant_store_pic, 37);
        sViewsWithIds.put(R.id.ll_merchant_store_pic, 38);
        sViewsWithIds.put(R.id.line1, 39);
        sViewsWithIds.put(R.id.line_other_pic, 40);
        sViewsWithIds.put(R.id.ll_merchant_other_pic, 41);
        sViewsWithIds.put(R.id.line_view_remarks, 42);
    }
    /**
     * Each of these eleven listeners carries a fixed source id from 1 to 11 that onItemClick
     * switches on; all are built once in the constructor and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener10;
    @Nullable
    private final android.view.View.OnClickListener mClickListener11;
    @Nullable
    private final android.view.View.OnClickListener mClickListener8;
    @Nullable
    private final android.view.View.OnClickListener mClickListener9;
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    /**
     * Bit 0x1 marks a new storeDetail, 0x2 a new presenter and 0x4 a full rebind; the starting
     * value of -1 is replaced with 0x4 by the invalidateAll call that ends the constructor.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 43-slot array, slots 0 to 42, which the private
     * constructor then unpacks into the superclass fields.
     */
    public StoreDetailBinding5(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are taken in the order the superclass constructor declares its parameters, not in slot
     * order, so the two must stay in step; a slot holding a view of another type throws
     * ClassCastException from its cast here.
     */
    private StoreDetailBinding5(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[5]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[18]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[16]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[14]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[12]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[17]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[8]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[1]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[37]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[26]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[6]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[11]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[4]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[22]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[23]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[24]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[25]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[29]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[30]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[31]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[19]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[20]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[21]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[15]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[40]
            , (android.view.View) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.meltara.quickpush.widge.view.ShowRightDivisionView) bindings[9]
            , (com.meltara.quickpush.widge.view.ShowRightDivisionView) bindings[10]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[7]
            , (com.meltara.quickpush.widge.view.ShowRightDivisionView) bindings[3]
            , (com.meltara.quickpush.widge.view.ShowRightDivisionView) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            );
        // Clears the binding tags that mapBindings read to locate these views, leaving getTag free
        // for other use after construction.
        this.formLineOne.setTag(null);
        this.formLineTwo.setTag(null);
        this.formLineThree.setTag(null);
        this.formLineFour.setTag(null);
        this.formLineFive.setTag(null);
        this.formLineSix.setTag(null);
        this.formLineSeven.setTag(null);
        this.formLineEight.setTag(null);
        this.formLineTen.setTag(null);
        this.formLineEleven.setTag(null);
        this.formLineTwelve.setTag(null);
        this.formLineThirteen.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.imageSix.setTag(null);
        this.imageSeven.setTag(null);
        this.imageEight.setTag(null);
        this.imageNine.setTag(null);
        this.imageTen.setTag(null);
        this.viewTwo.setTag(null);
        this.layoutTwo.setTag(null);
        this.relativeLayoutOne.setTag(null);
        this.divisionOne.setTag(null);
        this.divisionTwo.setTag(null);
        this.formLineFifteen.setTag(null);
        this.divisionThree.setTag(null);
        this.divisionFour.setTag(null);
        this.scrollView.setTag(null);
        this.textOne.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mClickListener10 = new com.meltara.quickpush.listener.PositionClickListener(this, 10);
        mClickListener11 = new com.meltara.quickpush.listener.PositionClickListener(this, 11);
        mClickListener8 = new com.meltara.quickpush.listener.PositionClickListener(this, 8);
        mClickListener9 = new com.meltara.quickpush.listener.PositionClickListener(this, 9);
        mClickListener6 = new com.meltara.quickpush.listener.PositionClickListener(this, 6);
        mClickListener7 = new com.meltara.quickpush.listener.PositionClickListener(this, 7);
        mClickListener5 = new com.meltara.quickpush.listener.PositionClickListener(this, 5);
        mClickListener3 = new com.meltara.quickpush.listener.PositionClickListener(this, 3);
        mClickListener2 = new com.meltara.quickpush.listener.PositionClickListener(this, 2);
        mClickListener4 = new com.meltara.quickpush.listener.PositionClickListener(this, 4);
        mClickListener1 = new com.meltara.quickpush.listener.PositionClickListener(this, 1);
        // Runs last so every view field and listener exists before the first executeBindings; the
        // 0x4 it sets makes that first pass run the text, handler and listener blocks together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them: 0x4 alone passes the 0x5, 0x6 and 0x4 tests in
        // executeBindings, so one pass rewrites every view.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Called outside the lock, so the rebind request never runs while this binding is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or invalidateAll counts as pending until executeBindings
            // zeros the field on entry.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 14: store detail, 16: click handler
        switch (variableId) {
                // The cast throws ClassCastException for a value of another type; null passes the
                // cast and reaches the setter.
                case 14 :
                    setStoreDetail((com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean) variable);
                    break;
                case 16 :
                    setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
                    break;
            // Unknown ids return false so the caller can tell this binding has no such variable.
            default:
                return false;
        }
        return true;
    }
    @Override
    public void setStoreDetail(@Nullable com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean StoreDetail) {
        // Written before the flag so the rebind reads the new bean; only 0x1 is set, which reaches
        // the 0x5 text, image and visibility block but not the 0x6 click-handler block.
        this.storeDetail = StoreDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that variable id 14 changed.
        notifyPropertyChanged(14);
        // Several setter calls before the rebind runs merge into one pass, because their bits are
        // ORed and only read once.
        super.requestRebind();
    }
    /**
     * Sets only 0x2, which reaches the direct-listener block but not the PositionClickListener
     * block. Those listeners read presenter at tap time, so they pick up the new presenter
     * without rewiring.
     */
    @Override
    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler Presenter) {
        // Stored before the flag, so both the next rebind and any tap after this line read the new
        // value; null is accepted.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter that runs during this pass leaves
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default; with a null bean the strings stay null, licenseType
        // and storeId stay 0 and every boolean stays false.
        java.lang.String storeDetailAuditStatus = null;
        java.lang.String storeDetailShopStatusText = null;
        // The bean is read into a local once so the whole pass uses one object even if
        // setStoreDetail runs meanwhile.
        com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean storeDetail = this.storeDetail;
        // Booleanfield
        boolean storeDetailIsOtherPicNull = false;
        boolean storeDetailIsShowRemarkLi = false;
        // Booleanfield
        boolean storeDetailShowArrow = false;
        // StringstoreDetailRemarks
        java.lang.String storeDetailRemarks = null;
        // int
        int storeDetailLicenseType = 0;
        int storeDetailStoreId = 0;
        // String
        java.lang.String storeDetailBrandName = null;
        // String
        java.lang.String storeDetailEquipmentMsg = null;
        // String
        java.lang.String storeDetailWxAuthStatus = null;
        // String
        java.lang.String storeDetailOperatingLicensePic = null;
        // String
        java.lang.String storeDetailLicensePic = null;
        // String
        java.lang.String storeDetailProofLetterPic = null;
        // String
        java.lang.String storeDetailTel = null;
        // String
        java.lang.String storeDetailHandHeldIdcardPic = null;
        // String
        java.lang.String storeDetailCityName = null;
        // String
        java.lang.String storeDetailProvinceName = null;
        // String
        java.lang.String storeDetailDoorHeaderPic = null;
        // String
        java.lang.String storeDetailWxMchId = null;
        // String
        java.lang.String storeDetailStoreAddress = null;
        // String
        java.lang.String storeDetailCashRegisterPic = null;
        // String
        java.lang.String storeDetailBusinessTime = null;
        // String
        java.lang.String storeDetailOtherPic2 = null;
        // String
        java.lang.String storeDetailEquipmentNum = null;
        // String
        java.lang.String storeDetailOtherPic3 = null;
        // String
        java.lang.String storeDetailStoreName = null;
        // String
        java.lang.String storeDetailOtherPic1 = null;
        // String
        java.lang.String storeDetailAreaName = null;
        // String
        java.lang.String storeDetailStoreStatus2 = null;
        // String
        java.lang.String storeDetailLicenseNo = null;
        // String
        java.lang.String storeDetailEnvironmentPic = null;
        // String
        java.lang.String storeDetailCatName = null;
        // com.meltara.quickpush.ui.presenter.ClickHandler
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;
        // String
        java.lang.String storeDetailStoreIdText = null;
        // String
        java.lang.String storeDetailCreateTime = null;
        // Stringfield
        java.lang.String addressStoreDetailProvinceNameStoreDetailCityNameStoreDetailAreaName = null;
        // boolean
        boolean storeDetailRemarksTextEmpty = false;
        // int
        int StoreDetailRemarksTextEmptyViewGONEViewVISIBLE = 0;
        // int
        int StoreDetailIsShowRemarkViewVISIBLEViewGONE = 0;
        // boolean
        boolean storeDetailLicenseTypeEquals1 = false;
        // int
        int StoreDetailLicenseTypeEquals1ViewGONEViewVISIBLE = 0;
        // boolean
        boolean storeDetailIsOtherPicNull1 = false;
        // boolean
        boolean storeDetailOtherPic2TextEmpty = false;
        // boolean
        boolean storeDetailIsOtherPicNull2 = false;
        // int
        int StoreDetailOtherPic3IsEmptyViewGONEViewVISIBL = 0;

        // Entered for a new bean (0x1) or a full rebind (0x4). Besides the reads below, this block
        // builds the address text from formLineSeven's resources with address_data_format and the
        // province, city and area names as its three arguments, and turns storeId into text with
        // String.valueOf, so 1024 becomes "1024".
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null bean nothing is read: the texts and images receive null, the license
            // rows, formLineTen, textOne and layoutTwo all end up GONE, and divisionFour shows
            // "0".
            if (storeDetail != null) {
                // read storeDetail.brandName
                storeDetailBrandName = storeDetail.getBrandName();
                // read storeDetail.storeName
                storeDetailStoreName = storeDetail.getStoreName();
                // read storeDetail.auditStatus
                storeDetailAuditStatus = storeDetail.getAuditStatus();
                // read storeDetail.shopStatusText
                storeDetailShopStatusText = storeDetail.getShopStatusText();
                // read storeDetail.showArrow()
                storeDetailShowArrow = storeDetail.showArrow();
                // read storeDetail.cityName
                storeDetailCityName = storeDetail.getCityName();
                // read storeDetail.doorHeaderPic
                storeDetailDoorHeaderPic = storeDetail.getDoorHeaderPic();
                // read storeDetail.catName
                storeDetailCatName = storeDetail.getCatName();
                // read storeDetail.environmentPic
                storeDetailEnvironmentPic = storeDetail.getEnvironmentPic();
                // read storeDetail.storeStatus_2
                storeDetailStoreStatus2 = storeDetail.getStoreStatus_2();
                // read storeDetail.licensePic
                storeDetailLicensePic = storeDetail.getLicensePic();
                // read storeDetail.businessTime
                storeDetailBusinessTime = storeDetail.getBusinessTime();
                // read storeDetail.wxAuthStatus
                storeDetailWxAuthStatus = storeDetail.getWxAuthStatus();
                // read storeDetail.otherPic1
                storeDetailOtherPic1 = storeDetail.getOtherPic1();
                // read storeDetail.createTime
                storeDetailCreateTime = storeDetail.getCreateTime();
                // read storeDetail.licenseType
                storeDetailLicenseType = storeDetail.getLicenseType();
                // read storeDetail.wxMchId
                storeDetailWxMchId = storeDetail.getWxMchId();
                // read storeDetail.showEquipmentNum()
                storeDetailEquipmentNum = storeDetail.showEquipmentNum();
                // read storeDetail.otherPic3
                storeDetailOtherPic3 = storeDetail.getOtherPic3();
                // read storeDetail.isShowRemark
                storeDetailIsShowRemarkLi = storeDetail.isShowRemark();
                // read storeDetail.remarks
                storeDetailRemarks = storeDetail.getRemarks();
                // read storeDetail.otherPic2
                storeDetailOtherPic2 = storeDetail.getOtherPic2();
                // read storeDetail.areaName
                storeDetailAreaName = storeDetail.getAreaName();
                // read storeDetail.licenseNo
                storeDetailLicenseNo = storeDetail.getLicenseNo();
                // read storeDetail.proofLetterPic
                storeDetailProofLetterPic = storeDetail.getProofLetterPic();
                // read storeDetail.cashRegisterPic
                storeDetailCashRegisterPic = storeDetail.getCashRegisterPic();
                // read storeDetail.handHeldIdcardPic
                storeDetailHandHeldIdcardPic = storeDetail.getHandHeldIdcardPic();
                // read storeDetail.provinceName
                storeDetailProvinceName = storeDetail.getProvinceName();
                // read storeDetail.tel
                storeDetailTel = storeDetail.getTel();
                // read storeDetail.operatingLicensePic
                storeDetailOperatingLicensePic = storeDetail.getOperatingLicensePic();
                // read storeDetail.storeId
                storeDetailStoreId = storeDetail.getStoreId();
                // read storeDetail.equipmentMsg()
                storeDetailEquipmentMsg = storeDetail.equipmentMsg();
                // read storeDetail.storeAddress
                storeDetailStoreAddress = storeDetail.getStoreAddress();
            }
            // These marks go only into the local copy of dirtyFlags, never into mDirtyFlags; 0x400
            // records isShowRemark true and 0x200 false.
            if((dirtyFlags & 0x5L) != 0) {
                if(storeDetailIsShowRemarkLi) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read storeDetail.otherPic1.isEmpty()
            storeDetailIsOtherPicNull = android.text.TextUtils.isEmpty(storeDetailOtherPic1);
            // read storeDetail.licenseType == 1
            storeDetailLicenseTypeEquals1 = storeDetailLicenseType == 1;
            // read storeDetail.isShowRemark ? View.VISIBLE : View.GONE
            StoreDetailIsShowRemarkViewVISIBLEViewGONE = storeDetailIsShowRemarkLi ? android.view.View.VISIBLE : android.view.View.GONE;
            // read storeDetail.remarks.isEmpty()
            storeDetailRemarksTextEmpty = android.text.TextUtils.isEmpty(storeDetailRemarks);
            // read @string/address_data_format(storeDetail.provinceName,storeDetail.cityName,storeDetail.areaName)
            addressStoreDetailProvinceNameStoreDetailCityNameStoreDetailAreaName = formLineSeven.getResources().getString(com.meltara.quickpush.R.string.address_data_format, storeDetailProvinceName, storeDetailCityName, storeDetailAreaName);
            // read storeDetail.storeId + ""
            storeDetailStoreIdText = java.lang.String.valueOf(storeDetailStoreId);

            // 0x4000 records that otherPic1 is null or empty and is what later lets otherPic2 be
            // tested; 0x2000 records that it has text.
            if((dirtyFlags & 0x5L) != 0) {
                if(storeDetailIsOtherPicNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x40 for licenseType 1 and 0x20 otherwise; licenseType 2, for example, sets 0x20 and
            // the license rows become GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(storeDetailLicenseTypeEquals1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x1000 when remarks is null or empty and 0x800 when it has text.
            if((dirtyFlags & 0x5L) != 0) {
                if(storeDetailRemarksTextEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read storeDetail.licenseType == 1 ? View.VISIBLE : View.GONE
            StoreDetailLicenseTypeEquals1ViewGONEViewVISIBLE = storeDetailLicenseTypeEquals1 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read storeDetail.remarks.isEmpty() ? View.GONE : View.VISIBLE
            StoreDetailRemarksTextEmptyViewGONEViewVISIBLE = storeDetailRemarksTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Entered only when otherPic1 was empty, so otherPic2 is tested only when it can change
        // the result; otherwise its flag stays false.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read storeDetail.otherPic2.isEmpty()
            storeDetailOtherPic2TextEmpty = android.text.TextUtils.isEmpty(storeDetailOtherPic2);
        }
        // True only when otherPic1 and otherPic2 are both empty; 0x10 then opens the otherPic3
        // test below, while 0x8 leaves it skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // read storeDetail.otherPic1.isEmpty() ? storeDetail.otherPic2.isEmpty()
            storeDetailIsOtherPicNull2 = storeDetailIsOtherPicNull ? storeDetailOtherPic2TextEmpty : false;

            if((dirtyFlags & 0x5L) != 0) {
                if(storeDetailIsOtherPicNull2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // With 0x10 set the flag becomes true only if otherPic3 is also empty; without 0x10 it
        // keeps its false default.
        if ((dirtyFlags & 0x10L) != 0) {
            // read storeDetail.otherPic3.isEmpty() ? storeDetail.otherPic1.isEmpty() ? storeDetail.otherPic2.isEmpty()
            storeDetailIsOtherPicNull1 = storeDetailIsOtherPicNull2 ? android.text.TextUtils.isEmpty(storeDetailOtherPic3) : false;
        }
        // Worked cases: all three pics null or "" gives true, 0x100 and layoutTwo GONE; otherPic1
        // "a.jpg" skips both nested tests, gives 0x80 and VISIBLE; otherPic1 and otherPic2 empty
        // with otherPic3 "c.jpg" also gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(storeDetailIsOtherPicNull1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read storeDetail.otherPic1.isEmpty() ? storeDetail.otherPic2.isEmpty() ? storeDetail.otherPic3.isEmpty() ? View.GONE : View.VISIBLE
            StoreDetailOtherPic3IsEmptyViewGONEViewVISIBL = storeDetailIsOtherPicNull1 ? View.GONE : View.VISIBLE;
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {

            // Every view in this block is rewritten from the locals on each bean change or full
            // rebind, including with null values when the bean is null.
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineOne, storeDetailAuditStatus);
            // formLineTwo, formLineThree, formLineSix and viewTwo share one visibility: VISIBLE
            // when licenseType is 1, GONE for any other value including the default 0.
            this.formLineTwo.setVisibility(StoreDetailLicenseTypeEquals1ViewGONEViewVISIBLE);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineTwo, storeDetailBusinessTime);
            this.formLineThree.setVisibility(StoreDetailLicenseTypeEquals1ViewGONEViewVISIBLE);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineThree, storeDetailBrandName);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineFour, storeDetailCreateTime);
            // formLineFive takes three inputs from the bean: an arrow flag from showArrow(), extra
            // text from equipmentMsg() and main text from showEquipmentNum().
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineArrow(this.formLineFive, storeDetailShowArrow);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineExtraText(this.formLineFive, storeDetailEquipmentMsg);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineFive, storeDetailEquipmentNum);
            this.formLineSix.setVisibility(StoreDetailLicenseTypeEquals1ViewGONEViewVISIBLE);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineSix, storeDetailLicenseNo);
            // formLineSeven shows the formatted address built from the three region names.
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineSeven, addressStoreDetailProvinceNameStoreDetailCityNameStoreDetailAreaName);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineEight, storeDetailStoreName);
            // formLineTen follows isShowRemark, while textOne hides itself when remarks is
            // empty. The two rules are independent.
            this.formLineTen.setVisibility(StoreDetailIsShowRemarkViewVISIBLEViewGONE);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineEleven, storeDetailStoreStatus2);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineTwelve, storeDetailCatName);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineThirteen, storeDetailWxAuthStatus);
            // Each of the ten images is bound to one URL field of the bean, imageOne to imageTen
            // in turn: license, proof letter, hand-held id card, operating license, the three
            // other pics, door header, cash register and environment.
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageOne, storeDetailLicensePic);
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageTwo, storeDetailProofLetterPic);
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageThree, storeDetailHandHeldIdcardPic);
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageFour, storeDetailOperatingLicensePic);
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageFive, storeDetailOtherPic1);
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageSix, storeDetailOtherPic2);
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageSeven, storeDetailOtherPic3);
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageEight, storeDetailDoorHeaderPic);
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageNine, storeDetailCashRegisterPic);
            com.meltara.quickpush.binding.ImageBindings.setRoundImageUrl(this.imageTen, storeDetailEnvironmentPic);
            this.viewTwo.setVisibility(StoreDetailLicenseTypeEquals1ViewGONEViewVISIBLE);
            // layoutTwo, which holds the other pictures, is hidden only when all three other pics
            // are empty.
            this.layoutTwo.setVisibility(StoreDetailOtherPic3IsEmptyViewGONEViewVISIBL);
            // The four division rows take the store address, tel, wxMchId and the storeId text in
            // that order.
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.divisionOne, storeDetailStoreAddress);
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.divisionTwo, storeDetailTel);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineFifteen, storeDetailShopStatusText);
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.divisionThree, storeDetailWxMchId);
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.divisionFour, storeDetailStoreIdText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, storeDetailRemarks);
            this.textOne.setVisibility(StoreDetailRemarksTextEmptyViewGONEViewVISIBLE);
        }

        // Entered for a new presenter (0x2) or a full rebind (0x4), not for a new bean alone; the
        // presenter itself becomes the click listener of formLineFive and the four division rows.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null presenter passed here leaves formLineFive with no click listener.
            this.formLineFive.setOnClickListener(presenter);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.divisionOne, presenter);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.divisionTwo, presenter);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.divisionThree, presenter);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.divisionFour, presenter);
        }
        // Runs only on a full invalidation. These listeners are final and look up presenter when
        // tapped, so a presenter change needs no rewiring here.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids: imageOne to imageSeven use 5 to 11, imageEight to imageTen use 2 to 4
            // and relativeLayoutOne uses 1; every id ends in the same presenter.onClick call, so
            // the presenter sees only the tapped view.
            this.imageOne.setOnClickListener(mClickListener5);
            this.imageTwo.setOnClickListener(mClickListener6);
            this.imageThree.setOnClickListener(mClickListener7);
            this.imageFour.setOnClickListener(mClickListener8);
            this.imageFive.setOnClickListener(mClickListener9);
            this.imageSix.setOnClickListener(mClickListener10);
            this.imageSeven.setOnClickListener(mClickListener11);
            this.imageEight.setOnClickListener(mClickListener2);
            this.imageNine.setOnClickListener(mClickListener3);
            this.imageTen.setOnClickListener(mClickListener4);
            this.relativeLayoutOne.setOnClickListener(mClickListener1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id behaves the same way: it reads presenter at tap time and forwards the
        // view only when that is non-null. Taps before setPresenter are dropped, and an id outside
        // 1 to 11 does nothing.
        final android.view.View view_ = callbackArg_0;
        switch(sourceId) {
            // Source 1, from relativeLayoutOne.
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                // The field is copied into a local once per tap, so a setPresenter on another
                // thread between the null check and the call cannot make the call hit null.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // The presenter receives the tapped view, not the source id, so it must tell
                    // sources apart by the view.
                    presenter.onClick(view_);
                }
                break;
            }
            // Source 2, from imageEight.
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
            // Source 3, from imageNine.
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
            // Source 4, from imageTen.
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
            // Source 5, from imageOne.
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
            // Source 6, from imageTwo.
            case 6: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
            // Source 7, from imageThree.
            case 7: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
            // Source 8, from imageFour.
            case 8: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
            // Source 9, from imageFive.
            case 9: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
            // Source 10, from imageSix.
            case 10: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
            // Source 11, from imageSeven.
            case 11: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(view_);
                }
                break;
            }
        }
    }

    /**
     * The constructor passes 0 as the local field count, so no observable fields are registered
     * and no field change can trigger a rebind through this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Declares the views of a store audit page together with its single StoreInfoBean variable. A
 * subclass locates the views and passes them in once through the constructor. Its setStoreInfo
 * stores the bean in mStoreInfo and schedules a pass that copies the bean's fields into the form
 * lines and image views and sets the visibility of some containers. getStoreInfo returns whatever
 * bean was last stored, or null before any was set. The bean itself is not watched, so the views
 * follow only the bean handed over most recently.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public abstract class ActivityStoreAuditBinding extends ViewDataBinding {
    /**
     * In ActivityStoreAuditBindingImpl this container's visibility follows settlementType, so hiding it
     * hides everything inside it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvStoreTitle;
    @NonNull
    public final FormLineView flvStorePic;
    @NonNull
    public final TextView tvStoreType;
    @NonNull
    public final FormLineView lineStoreName;
    /**
     * Shows the bean's legalName through FormLineBindingAdapter.setContent; lineLegalNum below
     * does the same for legalNum, and lineLicenseNo does the same for licenseNo.
     */
    @NonNull
    public final FormLineView lineLegalName;
    @NonNull
    public final FormLineView lineLegalNum;
    @NonNull
    public final FormLineView lineStoreTitle;
    @NonNull
    public final FormLineView lineLicenseNo;
    @NonNull
    public final ImageView ivStoreIcon;
    /**
     * This field and the twelve RoundCornerImageView fields after it each receive a URL string
     * from the bean, which is passed to ImageBindingAdapter.setRoundImageUrl; when no bean is set
     * the URL is null.
     */
    @NonNull
    public final RoundCornerImageView ivUnincorporatedPhoto;
    @NonNull
    public final RoundCornerImageView ivLegalIdCardBack;
    @NonNull
    public final RoundCornerImageView ivLegalIdCardFront;
    @NonNull
    public final RoundCornerImageView ivLicense;
    @NonNull
    public final RoundCornerImageView ivOperatingLicense;
    @NonNull
    public final RoundCornerImageView ivProofLetter;
    @NonNull
    public final RoundCornerImageView ivHandHeldIdcard;
    @NonNull
    public final RoundCornerImageView ivOtherPic1;
    @NonNull
    public final RoundCornerImageView ivOtherPic2;
    @NonNull
    public final RoundCornerImageView ivOtherPic3;
    @NonNull
    public final RoundCornerImageView ivDoorHeader;
    @NonNull
    public final RoundCornerImageView ivCashRegister;
    @NonNull
    public final RoundCornerImageView ivEnvironment;
    /**
     * Shows provinceName, cityName and areaName joined by hyphens, for example
     * Zhejiang-Hangzhou-Xihu; the street address goes to lineAddressDetail instead.
     */
    @NonNull
    public final FormLineView lineStoreAddress;
    @NonNull
    public final FormLineView lineBrandName;
    @NonNull
    public final FormLineView lineAddressDetail;
    /**
     * Receives storeName; lineTel and lineCatName below receive tel and catName in the same way.
     */
    @NonNull
    public final FormLineView lineStoreNameValue;
    @NonNull
    public final FormLineView lineTel;
    @NonNull
    public final FormLineView lineCatName;
    @NonNull
    public final TextView lineTitle;
    @NonNull
    public final LinearLayout llOtherPic;
    @NonNull
    public final LinearLayout llStorePic;
    /**
     * Visible only when licenseType is 1, which gives View.VISIBLE (0); a value of 0, 2 or
     * anything else gives View.GONE (8), and with no bean licenseType stays 0.
     */
    @NonNull
    public final RelativeLayout rlCity;
    @NonNull
    public final RelativeLayout rlOther;
    @NonNull
    public final RelativeLayout rlOtherVoucher;
    /**
     * Visible only when licenseType is 2; because licenseType cannot be both 1 and 2, at most one
     * of rlRemarks and rlCity shows.
     */
    @NonNull
    public final RelativeLayout rlRemarks;
    @NonNull
    public final RelativeLayout rlArea;
    @NonNull
    public final RelativeLayout rlReview;
    @NonNull
    public final RelativeLayout rlStoreInfo;
    @NonNull
    public final TextView tvCorporateSettlement;
    @NonNull
    public final TextView tvHandHeldId;
    @NonNull
    public final TextView tvLegalPersonSfz;
    @NonNull
    public final TextView tvLicense;
    @NonNull
    public final TextView tvOtherVoucher;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvRemarks;
    /**
     * Receives the bean's remarks through TextViewBindingAdapter.setText, which is given null when
     * no bean is set.
     */
    @NonNull
    public final TextView tvRemarksValue;
    @NonNull
    public final View lineTop;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine4;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine5;
    /**
     * Written only by setStoreInfo and read at the start of each bindings pass, so changes to the
     * bean's own fields appear only after setStoreInfo or invalidateAll is called again.
     */
    protected StoreInfoBean mStoreInfo;

    /**
     * Each parameter is stored in the field of the same name, so two views of the same type passed
     * in swapped order would compile but bind the wrong view. localFieldCount is the number of
     * observable fields the subclass watches; ActivityStoreAuditBindingImpl passes 0.
     */
    protected ActivityStoreAuditBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                                   ConstraintLayout rootLayout, TextView tvStoreTitle, FormLineView flvStorePic,
                                   TextView tvStoreType, FormLineView lineStoreName, FormLineView lineLegalName,
                                   FormLineView lineLegalNum, FormLineView lineStoreTitle, FormLineView lineLicenseNo,
                                   ImageView ivStoreIcon, RoundCornerImageView ivUnincorporatedPhoto,
                                   RoundCornerImageView ivLegalIdCardBack, RoundCornerImageView ivLegalIdCardFront,
                                   RoundCornerImageView ivLicense, RoundCornerImageView ivOperatingLicense,
                                   RoundCornerImageView ivProofLetter, RoundCornerImageView ivHandHeldIdcard,
                                   RoundCornerImageView ivOtherPic1, RoundCornerImageView ivOtherPic2,
                                   RoundCornerImageView ivOtherPic3, RoundCornerImageView ivDoorHeader,
                                   RoundCornerImageView ivCashRegister, RoundCornerImageView ivEnvironment,
                                   FormLineView lineStoreAddress, FormLineView lineBrandName,
                                   FormLineView lineAddressDetail, FormLineView lineStoreNameValue,
                                   FormLineView lineTel, FormLineView lineCatName, TextView lineTitle,
                                   LinearLayout llOtherPic, LinearLayout llStorePic,
                                   RelativeLayout rlCity, RelativeLayout rlOther, RelativeLayout rlOtherVoucher,
                                   RelativeLayout rlRemarks, RelativeLayout rlArea, RelativeLayout rlReview,
                                   RelativeLayout rlStoreInfo, TextView tvCorporateSettlement, TextView tvHandHeldId,
                                   TextView tvLegalPersonSfz, TextView tvLicense, TextView tvOtherVoucher,
                                   TextView tvOther, TextView tvRemarks, TextView tvRemarksValue,
                                   View lineTop, View lineBottom, View viewLine2, View viewLine4,
                                   View viewLine1, View viewLine5) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvStoreTitle = tvStoreTitle;
        this.flvStorePic = flvStorePic;
        this.tvStoreType = tvStoreType;
        this.lineStoreName = lineStoreName;
        this.lineLegalName = lineLegalName;
        this.lineLegalNum = lineLegalNum;
        this.lineStoreTitle = lineStoreTitle;
        this.lineLicenseNo = lineLicenseNo;
        this.ivStoreIcon = ivStoreIcon;
        this.ivUnincorporatedPhoto = ivUnincorporatedPhoto;
        this.ivLegalIdCardBack = ivLegalIdCardBack;
        this.ivLegalIdCardFront = ivLegalIdCardFront;
        this.ivLicense = ivLicense;
        this.ivOperatingLicense = ivOperatingLicense;
        this.ivProofLetter = ivProofLetter;
        this.ivHandHeldIdcard = ivHandHeldIdcard;
        this.ivOtherPic1 = ivOtherPic1;
        this.ivOtherPic2 = ivOtherPic2;
        this.ivOtherPic3 = ivOtherPic3;
        this.ivDoorHeader = ivDoorHeader;
        this.ivCashRegister = ivCashRegister;
        this.ivEnvironment = ivEnvironment;
        this.lineStoreAddress = lineStoreAddress;
        this.lineBrandName = lineBrandName;
        this.lineAddressDetail = lineAddressDetail;
        this.lineStoreNameValue = lineStoreNameValue;
        this.lineTel = lineTel;
        this.lineCatName = lineCatName;
        this.lineTitle = lineTitle;
        this.llOtherPic = llOtherPic;
        this.llStorePic = llStorePic;
        this.rlCity = rlCity;
        this.rlOther = rlOther;
        this.rlOtherVoucher = rlOtherVoucher;
        this.rlRemarks = rlRemarks;
        this.rlArea = rlArea;
        this.rlReview = rlReview;
        this.rlStoreInfo = rlStoreInfo;
        this.tvCorporateSettlement = tvCorporateSettlement;
        this.tvHandHeldId = tvHandHeldId;
        this.tvLegalPersonSfz = tvLegalPersonSfz;
        this.tvLicense = tvLicense;
        this.tvOtherVoucher = tvOtherVoucher;
        this.tvOther = tvOther;
        this.tvRemarks = tvRemarks;
        this.tvRemarksValue = tvRemarksValue;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
        this.viewLine2 = viewLine2;
        this.viewLine4 = viewLine4;
        this.viewLine1 = viewLine1;
        this.viewLine5 = viewLine5;
    }

    /**
     * Implementations store the bean in mStoreInfo, mark it dirty and request a rebind. Passing
     * null makes the next pass bind null strings, licenseType 0 and settlementType 0.
     */
    public abstract void setStoreInfo(@Nullable StoreInfoBean storeInfo);

    /**
     * Returns the bean last stored by setStoreInfo, or null if none was set or null was passed; it
     * says nothing about whether the views have been rebound yet.
     */
    @Nullable
    public StoreInfoBean getStoreInfo() {
        return mStoreInfo;
    }

}

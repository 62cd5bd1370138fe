/*
 * Holds the views of a store license form as public final fields, plus a protected StoreInfoBean,
 * all set once by a subclass constructor that passes every view in a fixed order. The class binds
 * nothing itself. LicenseInfoBinding assigns storeInfo in setStoreInfo and reads it, along with
 * six of these views, in executeBindings. The remaining fields are only exposed for callers to use
 * directly.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean;

/**
 * Declares no abstract methods, so being abstract only stops direct construction; an instance
 * always comes from a subclass such as LicenseInfoBinding.
 */
public abstract class StoreInfoBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View companyNameLineView;
    @NonNull
    public final android.widget.ImageView demoArrow;
    @NonNull
    public final com.meltara.quickpush.widge.view.ClearEditText licenseAddressEdit;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView ownerIdCardView;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView ownerNameView;
    /**
     * In LicenseInfoBinding this view takes slot 3, has its tag cleared at construction, and
     * receives the bean's licenseNo as text.
     */
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView companyNameView;
    @NonNull
    public final android.widget.ImageView companyNameTipIcon;
    @NonNull
    public final com.meltara.quickpush.widge.view.RoundCornerImageView licensePhotoView;
    @NonNull
    public final android.widget.ImageView ownerTipIcon;
    @NonNull
    public final android.widget.ImageView tipIcon;
    @NonNull
    public final android.view.View licenseLine;
    @NonNull
    public final android.widget.TextView ownerHintText;
    /**
     * Takes slot 2 in LicenseInfoBinding and receives the bean's brandName as text.
     */
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView brandNameView;
    @NonNull
    public final android.view.View ownerLine;
    /**
     * Neither radio button has a value bound to it by LicenseInfoBinding, so their checked state
     * is not driven by licenseType.
     */
    @NonNull
    public final android.widget.RadioButton companyRadio;
    @NonNull
    public final android.widget.RadioButton privatePersonRadio;
    @NonNull
    public final android.widget.RelativeLayout companyNameTipLayout;
    @NonNull
    public final android.widget.RelativeLayout licenseLayout;
    @NonNull
    public final android.widget.RelativeLayout licenseAddressLayout;
    @NonNull
    public final android.widget.RelativeLayout licenseDemoLayout;
    @NonNull
    public final android.widget.RelativeLayout ownerTipLayout;
    /**
     * Slot 0, the root of the layout. Its visibility follows licenseType: GONE when it equals 2,
     * VISIBLE otherwise.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout tipLayout;
    /**
     * Both time views are given the begin date and the end date from the bean through setBeginDate
     * and setEndDate.
     */
    @NonNull
    public final com.meltara.quickpush.widge.view.TimeSelectView licenseTermStartView;
    @NonNull
    public final com.meltara.quickpush.widge.view.TimeSelectView licenseTermEndView;
    @NonNull
    public final android.widget.TextView demoText;
    @NonNull
    public final android.widget.TextView licenseAddressText;
    @NonNull
    public final android.widget.TextView ownerText;
    @NonNull
    public final android.widget.TextView licenseSubjectText;
    /**
     * Slot 1; its image URL comes from the bean's licensePic through ImageBindings.
     */
    @NonNull
    public final com.meltara.quickpush.widge.view.ImageUploadView licenseUpload;
    /**
     * Like ownerFrontUpload below, this upload view has no value bound to it and is only exposed
     * as a field.
     */
    @NonNull
    public final com.meltara.quickpush.widge.view.ImageUploadView ownerBackUpload;
    @NonNull
    public final com.meltara.quickpush.widge.view.ImageUploadView ownerFrontUpload;
    // variables
    protected  StoreInfoBean storeInfo;

    /**
     * All 32 view arguments are positional and many share a type, among them six RelativeLayouts
     * and four FormLineViews. A swapped argument in the subclass still compiles and silently puts
     * the wrong view in a field.
     */
    protected StoreInfoBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.view.View companyNameLineView
        , android.widget.ImageView demoArrow
        , com.meltara.quickpush.widge.view.ClearEditText licenseAddressEdit
        , com.meltara.quickpush.widge.view.FormLineView ownerIdCardView
        , com.meltara.quickpush.widge.view.FormLineView ownerNameView
        , com.meltara.quickpush.widge.view.FormLineView companyNameView
        , android.widget.ImageView companyNameTipIcon
        , com.meltara.quickpush.widge.view.RoundCornerImageView licensePhotoView
        , android.widget.ImageView ownerTipIcon
        , android.widget.ImageView tipIcon
        , android.view.View licenseLine
        , android.widget.TextView ownerHintText
        , com.meltara.quickpush.widge.view.FormLineView brandNameView
        , android.view.View ownerLine
        , android.widget.RadioButton companyRadio
        , android.widget.RadioButton privatePersonRadio
        , android.widget.RelativeLayout companyNameTipLayout
        , android.widget.RelativeLayout licenseLayout
        , android.widget.RelativeLayout licenseAddressLayout
        , android.widget.RelativeLayout licenseDemoLayout
        , android.widget.RelativeLayout ownerTipLayout
        , android.support.constraint.ConstraintLayout rootLayout
        , android.widget.RelativeLayout tipLayout
        , com.meltara.quickpush.widge.view.TimeSelectView licenseTermStartView
        , com.meltara.quickpush.widge.view.TimeSelectView licenseTermEndView
        , android.widget.TextView demoText
        , android.widget.TextView licenseAddressText
        , android.widget.TextView ownerText
        , android.widget.TextView licenseSubjectText
        , com.meltara.quickpush.widge.view.ImageUploadView licenseUpload
        , com.meltara.quickpush.widge.view.ImageUploadView ownerBackUpload
        , com.meltara.quickpush.widge.view.ImageUploadView ownerFrontUpload
        ) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields
        // from it; LicenseInfoBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.companyNameLineView = companyNameLineView;
        this.demoArrow = demoArrow;
        this.licenseAddressEdit = licenseAddressEdit;
        this.ownerIdCardView = ownerIdCardView;
        this.ownerNameView = ownerNameView;
        this.companyNameView = companyNameView;
        this.companyNameTipIcon = companyNameTipIcon;
        this.licensePhotoView = licensePhotoView;
        this.ownerTipIcon = ownerTipIcon;
        this.tipIcon = tipIcon;
        this.licenseLine = licenseLine;
        this.ownerHintText = ownerHintText;
        this.brandNameView = brandNameView;
        this.ownerLine = ownerLine;
        this.companyRadio = companyRadio;
        this.privatePersonRadio = privatePersonRadio;
        this.companyNameTipLayout = companyNameTipLayout;
        this.licenseLayout = licenseLayout;
        this.licenseAddressLayout = licenseAddressLayout;
        this.licenseDemoLayout = licenseDemoLayout;
        this.ownerTipLayout = ownerTipLayout;
        this.rootLayout = rootLayout;
        this.tipLayout = tipLayout;
        this.licenseTermStartView = licenseTermStartView;
        this.licenseTermEndView = licenseTermEndView;
        this.demoText = demoText;
        this.licenseAddressText = licenseAddressText;
        this.ownerText = ownerText;
        this.licenseSubjectText = licenseSubjectText;
        this.licenseUpload = licenseUpload;
        this.ownerBackUpload = ownerBackUpload;
        this.ownerFrontUpload = ownerFrontUpload;
    }

}

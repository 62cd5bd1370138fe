/*
 * Fills a long store-registration form from a StoreInfoBean: form lines, a remarks edit text, an
 * objection label, two date-range selectors, many image upload views and four radio buttons.
 * setStoreInfo stores the bean, raises dirty bit 0x1 and requests a rebind; invalidateAll sets the
 * full-rebind bit 0x4. executeBindings copies and clears the flags, then reads every getter, or
 * uses nulls when the bean is null. From whether the license type and the settlement type equal 2
 * it derives the checked states and visibilities. It then writes all bound views together under
 * one mask test. setPresenter only stores the handler: it raises no bit and requests no rebind,
 * and executeBindings does not read it.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.FormBindingAdapter;
import com.meltara.quickpush.binding.ImageBindingAdapter;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.SingleClickButton;
import com.meltara.quickpush.widge.view.TimeSelectView;

public class StoreInfoBinding extends StoreInfoFormBinding {

    /**
     * This layout has no include tags, so every view comes from the layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(2131297648, 32);
        viewsWithIds.put(2131297398, 33);
        viewsWithIds.put(R.id.icon_review, 34);
        viewsWithIds.put(2131296665, 35);
        viewsWithIds.put(R.id.rl_store_info, 36);
        viewsWithIds.put(R.id.line_title, 37);
        viewsWithIds.put(2131297082, 38);
        viewsWithIds.put(R.id.line_store_pic, 39);
        viewsWithIds.put(R.id.rl_title_pic, 40);
        viewsWithIds.put(2131297025, 41);
        viewsWithIds.put(R.id.rl_counter_pic, 42);
        viewsWithIds.put(2131296923, 43);
        viewsWithIds.put(R.id.rl_ambient_pic, 44);
        viewsWithIds.put(2131296873, 45);
        viewsWithIds.put(R.id.rl_other_voucher, 46);
        viewsWithIds.put(R.id.tv_other_voucher, 47);
        viewsWithIds.put(2131297329, 48);
        viewsWithIds.put(R.id.rl_other_voucher_photo, 49);
        viewsWithIds.put(R.id.rl_license, 50);
        viewsWithIds.put(2131296960, 51);
        viewsWithIds.put(R.id.rl_company_name_tip, 52);
        viewsWithIds.put(R.id.iv_company_name_tip, 53);
        viewsWithIds.put(R.id.company_name_line_view, 54);
        viewsWithIds.put(R.id.rl_tip, 55);
        viewsWithIds.put(R.id.iv_tip, 56);
        viewsWithIds.put(2131297133, 57);
        viewsWithIds.put(R.id.rl_hold_id, 58);
        viewsWithIds.put(2131296940, 59);
        viewsWithIds.put(R.id.rl_prove_book, 60);
        viewsWithIds.put(2131296994, 61);
        viewsWithIds.put(2131297452, 62);
        viewsWithIds.put(R.id.tv_select_settlement_type, 63);
        viewsWithIds.put(R.id.radio_branch_settlement_type, 64);
        viewsWithIds.put(R.id.tv_authorization, 65);
        viewsWithIds.put(R.id.rl_authorization, 66);
        viewsWithIds.put(2131296883, 67);
        viewsWithIds.put(R.id.rl_authorization_tip, 68);
        viewsWithIds.put(R.id.iv_authorization_tip, 69);
        viewsWithIds.put(R.id.tv_legal_person_pic, 70);
        viewsWithIds.put(R.id.rl_legal_person_pic, 71);
        viewsWithIds.put(R.id.rl_legal_person_tip, 72);
        viewsWithIds.put(R.id.iv_legal_person_tip, 73);
        viewsWithIds.put(R.id.line_view1, 74);
        viewsWithIds.put(R.id.rl_select, 75);
        viewsWithIds.put(R.id.rl_business_license, 76);
        viewsWithIds.put(2131296899, 77);
        viewsWithIds.put(2131297442, 78);
        viewsWithIds.put(2131298037, 79);
        viewsWithIds.put(2131297353, 80);
        viewsWithIds.put(2131298177, 81);
        viewsWithIds.put(2131296351, 82);
    }

    @NonNull
    private final TextView objectionText;

    @NonNull
    private final ConstraintLayout rootLayout7;

    /**
     * Outside callers set only 0x1 (storeInfo) and 0x4 (full rebind). executeBindings ORs higher
     * branch bits into its local copy, never into this field.
     */
    private long dirtyFlags = -1L;

    public StoreInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 83 slots, because the highest slot used in the id table and the constructor is 82.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, includes, viewsWithIds));
    }

    private StoreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SingleClickButton) bindings[82]
                , (RadioButton) bindings[20]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[21]
                , (ConstraintLayout) bindings[22]
                , (View) bindings[54]
                , (TextView) bindings[35]
                , (EditText) bindings[31]
                , (FormLineView) bindings[29]
                , (FormLineView) bindings[26]
                , (FormLineView) bindings[27]
                , (FormLineView) bindings[15]
                , (FormLineView) bindings[14]
                , (ImageView) bindings[34]
                , (RoundCornerImageView) bindings[45]
                , (RoundCornerImageView) bindings[67]
                , (ImageView) bindings[69]
                , (RoundCornerImageView) bindings[77]
                , (ImageView) bindings[53]
                , (RoundCornerImageView) bindings[43]
                , (RoundCornerImageView) bindings[59]
                , (ImageUploadView) bindings[25]
                , (ImageView) bindings[73]
                , (RoundCornerImageView) bindings[51]
                , (RoundCornerImageView) bindings[61]
                , (ImageView) bindings[56]
                , (RoundCornerImageView) bindings[41]
                , (FormLineView) bindings[38]
                , (FormLineView) bindings[13]
                , (FormLineView) bindings[3]
                , (FormLineView) bindings[2]
                , (FormLineView) bindings[4]
                , (FormLineView) bindings[39]
                , (FormLineView) bindings[5]
                , (TextView) bindings[37]
                , (View) bindings[57]
                , (View) bindings[74]
                , (RadioGroup) bindings[64]
                , (RadioGroup) bindings[48]
                , (RecyclerView) bindings[80]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[66]
                , (RelativeLayout) bindings[68]
                , (RelativeLayout) bindings[76]
                , (RelativeLayout) bindings[52]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[33]
                , (RelativeLayout) bindings[58]
                , (RelativeLayout) bindings[71]
                , (RelativeLayout) bindings[72]
                , (RelativeLayout) bindings[50]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[46]
                , (RelativeLayout) bindings[49]
                , (RelativeLayout) bindings[60]
                , (RelativeLayout) bindings[78]
                , (RelativeLayout) bindings[75]
                , (ConstraintLayout) bindings[62]
                , (RelativeLayout) bindings[36]
                , (RelativeLayout) bindings[55]
                , (RelativeLayout) bindings[40]
                , (RelativeLayout) bindings[17]
                , (ScrollView) bindings[32]
                , (TimeSelectView) bindings[28]
                , (TimeSelectView) bindings[16]
                , (TextView) bindings[65]
                , (TextView) bindings[70]
                , (TextView) bindings[47]
                , (TextView) bindings[79]
                , (TextView) bindings[63]
                , (ImageUploadView) bindings[8]
                , (ImageUploadView) bindings[23]
                , (ImageUploadView) bindings[30]
                , (ImageUploadView) bindings[7]
                , (ImageUploadView) bindings[18]
                , (ImageUploadView) bindings[24]
                , (ImageUploadView) bindings[12]
                , (ImageUploadView) bindings[19]
                , (ImageUploadView) bindings[81]
                , (ImageUploadView) bindings[6]);
        // Clears the marker tags that mapBindings used to find each bound view; direct references
        // are held from here on.
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        this.fourthRadio.setTag(null);
        this.rootLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.formLineOne.setTag(null);
        this.formLineTwo.setTag(null);
        this.formLineThree.setTag(null);
        this.formLineFour.setTag(null);
        this.formLineFive.setTag(null);
        this.uploadViewOne.setTag(null);
        this.formLineSeven.setTag(null);
        this.formLineEight.setTag(null);
        this.formLineNine.setTag(null);
        this.formLineTen.setTag(null);
        this.formLineTwelve.setTag(null);
        // Slots 0 and 1, the root and the objection text, are held only by this subclass, not by
        // the base class.
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.objectionText = (TextView) bindings[1];
        this.objectionText.setTag(null);
        this.rowLayoutTwelve.setTag(null);
        this.rowLayoutTwentyOne.setTag(null);
        this.startTimeView.setTag(null);
        this.endTimeView.setTag(null);
        this.uploadViewTwo.setTag(null);
        this.uploadViewThree.setTag(null);
        this.uploadViewFour.setTag(null);
        this.uploadViewFive.setTag(null);
        this.uploadViewSix.setTag(null);
        this.uploadViewSeven.setTag(null);
        this.uploadViewEight.setTag(null);
        this.uploadViewNine.setTag(null);
        this.uploadViewEleven.setTag(null);

        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view even before
        // a bean is set; with no bean, that write clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any earlier bits. Because executeBindings gates on mask 5, this
            // bit alone is enough to rewrite every view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included child binding here, so pending work depends only on this binding's
        // own flags.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id falls through and returns false, so the caller can tell that this layout
        // does not declare that variable.
        if (14 == variableId) {
            setStoreInfo((StoreInfoBean) variable);
        } else if (16 == variableId) {
            setPresenter((ClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStoreInfo(@Nullable StoreInfoBean storeInfo) {
        // The bean is assigned before the bit is raised, so the pass that later clears the bit
        // reads this bean.
        this.mStoreInfo = storeInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Unlike setStoreInfo, this setter has no dirty bit, no notifyPropertyChanged call and no
     * requestRebind.
     */
    public void setPresenter(@Nullable ClickHandler presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read into a local once, so the whole pass works on a single bean even if setStoreInfo
        // replaces the field midway.
        StoreInfoBean storeInfo = this.mStoreInfo;
        // bit 0: storeInfo changed, bit 2: full rebind
        long storeInfoDirty = dirtyFlags & 5L;
        // Starts as null because the null-bean branch never assigns it, and safeUnbox still reads
        // it; null unboxes to 0.
        Integer storeInfoSettlementType = null;
        String storeInfoLegalNum;
        boolean settlementTypeIsTwo;
        boolean settlementTypeNotTwo;
        String storeInfoBrandName;
        String storeInfoStoreName;
        String storeInfoUnincorporatedPhoto;
        String storeInfoDoorHeaderPic;
        String storeInfoCatName;
        String storeInfoLicenseHolderName;
        String storeInfoEnvironmentPic;
        String storeInfoLegalIdCardFrontPhoto;
        String storeInfoLicensePic;
        String storeInfoLicenseEndDate;
        String storeInfoLegalEndDate;
        String storeInfoRemarks;
        String storeInfoLicenseBeginDate;
        String storeInfoLegalIdCardBackPhoto;
        String storeInfoLegalBeginDate;
        String storeInfoLicenseNo;
        String storeInfoProofLetterPic;
        String storeInfoStoreAddress;
        String storeInfoCashRegisterPic;
        String storeInfoHandHeldIdcardPic;
        String storeInfoObjection;
        String storeInfoTel;
        String storeInfoOperatingLicensePic;
        String storeInfoLegalName;
        int settlementTypeTwoVisibility;
        int licenseTypeTwoVisibility;
        int licenseTypeNotTwoVisibility;
        boolean licenseTypeIsTwo;
        boolean licenseTypeNotTwo;
        // Getters run only when the storeInfo bit or the full-rebind bit is set. The write block
        // below tests the same mask 5, so the placeholder values in the else branch are never
        // applied to views.
        if (storeInfoDirty != 0L) {
            int storeInfoLicenseType;
            if (storeInfo != null) {
                storeInfoBrandName = storeInfo.getBrandName();
                storeInfoStoreName = storeInfo.getStoreName();
                storeInfoUnincorporatedPhoto = storeInfo.getUnincorporatedPhoto();
                storeInfoLegalNum = storeInfo.getLegalNum();
                storeInfoDoorHeaderPic = storeInfo.getDoorHeaderPic();
                storeInfoCatName = storeInfo.getCatName();
                storeInfoLicenseHolderName = storeInfo.getLicenseHolderName();
                storeInfoEnvironmentPic = storeInfo.getEnvironmentPic();
                storeInfoLegalIdCardFrontPhoto = storeInfo.getLegalIdCardFrontPhoto();
                storeInfoLicensePic = storeInfo.getLicensePic();
                storeInfoLicenseType = storeInfo.getLicenseType();
                storeInfoLicenseEndDate = storeInfo.getLicenseEndDate();
                storeInfoLegalEndDate = storeInfo.getLegalEndDate();
                storeInfoRemarks = storeInfo.getRemarks();
                storeInfoLicenseBeginDate = storeInfo.getLicenseBeginDate();
                storeInfoLegalIdCardBackPhoto = storeInfo.getLegalIdCardBackPhoto();
                storeInfoLegalBeginDate = storeInfo.getLegalBeginDate();
                storeInfoLicenseNo = storeInfo.getLicenseNo();
                storeInfoProofLetterPic = storeInfo.getProofLetterPic();
                storeInfoSettlementType = storeInfo.getSettlementType();
                storeInfoCashRegisterPic = storeInfo.getCashRegisterPic();
                storeInfoHandHeldIdcardPic = storeInfo.getHandHeldIdcardPic();
                storeInfoObjection = storeInfo.getObjection();
                storeInfoTel = storeInfo.getTel();
                storeInfoOperatingLicensePic = storeInfo.getOperatingLicensePic();
                storeInfoLegalName = storeInfo.getLegalName();
                storeInfoStoreAddress = storeInfo.getStoreAddress();
            } else {
                storeInfoBrandName = null;
                storeInfoStoreName = null;
                storeInfoUnincorporatedPhoto = null;
                storeInfoLegalNum = null;
                storeInfoDoorHeaderPic = null;
                storeInfoCatName = null;
                storeInfoLicenseHolderName = null;
                storeInfoEnvironmentPic = null;
                storeInfoLegalIdCardFrontPhoto = null;
                storeInfoLicensePic = null;
                storeInfoLicenseEndDate = null;
                storeInfoLegalEndDate = null;
                storeInfoRemarks = null;
                storeInfoLicenseBeginDate = null;
                storeInfoLegalIdCardBackPhoto = null;
                storeInfoLegalBeginDate = null;
                storeInfoLicenseNo = null;
                storeInfoProofLetterPic = null;
                storeInfoStoreAddress = null;
                storeInfoCashRegisterPic = null;
                storeInfoHandHeldIdcardPic = null;
                storeInfoObjection = null;
                storeInfoTel = null;
                storeInfoOperatingLicensePic = null;
                storeInfoLegalName = null;
                storeInfoLicenseType = 0;
            }
            // Example: license type 2 gives a flag of 0 and licenseTypeIsTwo true. That checks
            // thirdRadio, unchecks secondRadio, shows rowLayoutTwentyOne and hides formLineOne and
            // rowLayoutTwelve. Any other value, including 0 from a null bean, does the reverse.
            int licenseTypeNotTwoFlag;
            if (storeInfoLicenseType != 2) {
                licenseTypeNotTwoFlag = 1;
            } else {
                licenseTypeNotTwoFlag = 0;
            }
            if (storeInfoLicenseType == 2) {
                licenseTypeIsTwo = true;
            } else {
                licenseTypeIsTwo = false;
            }
            // safeUnbox turns a null settlement type into 0, so a missing value reads as not 2
            // instead of throwing on unboxing.
            int settlementTypeValue = ViewDataBinding.safeUnbox(storeInfoSettlementType);
            // Each condition records the branch it took as a bit above 0x4 in the local copy. None
            // of these bits overlaps mask 5, so the gate on the view writes is unaffected.
            if (storeInfoDirty != 0L) {
                if (licenseTypeNotTwoFlag != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (licenseTypeIsTwo) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x2000L | 0x8000L;
                }
            }
            // Uses VISIBLE or GONE, never INVISIBLE, so hidden rows take no space in the form.
            licenseTypeNotTwoVisibility = licenseTypeNotTwoFlag != 0 ? View.VISIBLE : View.GONE;
            licenseTypeTwoVisibility = licenseTypeIsTwo ? View.VISIBLE : View.GONE;
            licenseTypeNotTwo = !licenseTypeIsTwo;
            // Example: settlementType 2 checks fourthRadio, unchecks firstRadio and shows
            // rootLayout, the settlement layout. Any other value checks firstRadio and hides
            // the layout.
            if (settlementTypeValue == 2) {
                // Only the exact value 2 selects the settlement layout. The raw Integer is not
                // compared, so 2 held in any boxed form behaves the same.
                settlementTypeIsTwo = true;
            } else {
                settlementTypeIsTwo = false;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (settlementTypeIsTwo) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x800L;
                }
            }
            settlementTypeTwoVisibility = settlementTypeIsTwo ? View.VISIBLE : View.GONE;
            settlementTypeNotTwo = !settlementTypeIsTwo;
        } else {
            // These placeholders only satisfy Java's definite-assignment rule. The visibility
            // value 0 equals View.VISIBLE, but nothing here is written because the block below is
            // skipped under the same mask.
            storeInfoRemarks = null;
            storeInfoLegalName = null;
            storeInfoLegalNum = null;
            storeInfoLicenseNo = null;
            storeInfoLicenseHolderName = null;
            storeInfoLegalIdCardBackPhoto = null;
            storeInfoBrandName = null;
            storeInfoStoreAddress = null;
            storeInfoStoreName = null;
            storeInfoTel = null;
            storeInfoCatName = null;
            storeInfoObjection = null;
            storeInfoLegalBeginDate = null;
            storeInfoLegalEndDate = null;
            storeInfoLicenseBeginDate = null;
            storeInfoLicenseEndDate = null;
            storeInfoEnvironmentPic = null;
            storeInfoUnincorporatedPhoto = null;
            storeInfoOperatingLicensePic = null;
            storeInfoCashRegisterPic = null;
            storeInfoHandHeldIdcardPic = null;
            storeInfoLegalIdCardFrontPhoto = null;
            storeInfoLicensePic = null;
            storeInfoProofLetterPic = null;
            storeInfoDoorHeaderPic = null;
            licenseTypeNotTwo = false;
            settlementTypeNotTwo = false;
            licenseTypeIsTwo = false;
            settlementTypeIsTwo = false;
            settlementTypeTwoVisibility = 0;
            licenseTypeNotTwoVisibility = 0;
            licenseTypeTwoVisibility = 0;
        }
        // One gate for every view: any storeInfo change or full rebind rewrites all fields, not
        // only the ones that changed.
        if ((dirtyFlags & 5L) != 0L) {
            // firstRadio and fourthRadio always get opposite values, as do secondRadio and
            // thirdRadio, so exactly one button in each pair ends up checked.
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, settlementTypeNotTwo);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, licenseTypeNotTwo);
            CompoundButtonBindingAdapter.setChecked(this.thirdRadio, licenseTypeIsTwo);
            CompoundButtonBindingAdapter.setChecked(this.fourthRadio, settlementTypeIsTwo);
            this.rootLayout.setVisibility(settlementTypeTwoVisibility);
            // TextViewBindingAdapter.setText does nothing when the text is already equal, so a
            // rebind with the same remarks leaves the edit text and its cursor alone.
            TextViewBindingAdapter.setText(this.nameEdit, storeInfoRemarks);
            // formLineOne shares licenseTypeNotTwoVisibility with rowLayoutTwelve, so the two
            // always appear and disappear together.
            this.formLineOne.setVisibility(licenseTypeNotTwoVisibility);
            FormBindingAdapter.setFormValue(this.formLineTwo, storeInfoLegalName);
            FormBindingAdapter.setFormValue(this.formLineThree, storeInfoLegalNum);
            FormBindingAdapter.setFormValue(this.formLineFour, storeInfoLicenseNo);
            FormBindingAdapter.setFormValue(this.formLineFive, storeInfoLicenseHolderName);
            // uploadViewOne receives the ID card back photo, while the front photo goes to
            // uploadViewSeven. A null bean passes null to every upload view.
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewOne, storeInfoLegalIdCardBackPhoto);
            FormBindingAdapter.setFormValue(this.formLineSeven, storeInfoBrandName);
            FormBindingAdapter.setFormValue(this.formLineEight, storeInfoStoreAddress);
            FormBindingAdapter.setFormValue(this.formLineNine, storeInfoStoreName);
            FormBindingAdapter.setFormValue(this.formLineTen, storeInfoTel);
            FormBindingAdapter.setFormValue(this.formLineTwelve, storeInfoCatName);
            TextViewBindingAdapter.setText(this.objectionText, storeInfoObjection);
            this.rowLayoutTwelve.setVisibility(licenseTypeNotTwoVisibility);
            this.rowLayoutTwentyOne.setVisibility(licenseTypeTwoVisibility);
            // startTimeView takes the legal begin and end dates, and endTimeView takes the license
            // begin and end dates. Each selector gets a full range rather than one end.
            FormBindingAdapter.setBeginDate(this.startTimeView, storeInfoLegalBeginDate);
            FormBindingAdapter.setEndDate(this.startTimeView, storeInfoLegalEndDate);
            FormBindingAdapter.setBeginDate(this.endTimeView, storeInfoLicenseBeginDate);
            FormBindingAdapter.setEndDate(this.endTimeView, storeInfoLicenseEndDate);
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewTwo, storeInfoEnvironmentPic);
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewThree, storeInfoUnincorporatedPhoto);
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewFour, storeInfoOperatingLicensePic);
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewFive, storeInfoCashRegisterPic);
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewSix, storeInfoHandHeldIdcardPic);
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewSeven, storeInfoLegalIdCardFrontPhoto);
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewEight, storeInfoLicensePic);
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewNine, storeInfoProofLetterPic);
            ImageBindingAdapter.setUploadImageUrl(this.uploadViewEleven, storeInfoDoorHeaderPic);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this binding never
        // rebinds on a field change; a new bean must come through setStoreInfo.
        return false;
    }

}

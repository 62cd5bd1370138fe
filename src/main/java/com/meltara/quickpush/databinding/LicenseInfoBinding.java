/*
 * Connects a StoreInfoBean to a license form by finding its views once, handing them to
 * StoreInfoBaseBinding, and copying bean values into six of those views whenever the bean is
 * replaced or everything is invalidated. setStoreInfo and invalidateAll each set a bit in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock. If bit 0x1 or 0x2 was set, it reads the bean and pushes text, dates, the license
 * image and a visibility into the views. The lock guards only dirtyFlags; the view updates run
 * outside it.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

public class LicenseInfoBinding extends StoreInfoBaseBinding {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the 32-entry array built by mapBindings; slots run from
        // 6 to 31. Slots 0 to 5 are absent here because those six views are filled from their
        // binding tags, and they are the ones the constructor later clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_license, 6);
        sViewsWithIds.put(R.id.license_type_radiogroup, 7);
        sViewsWithIds.put(R.id.tv_license_subject, 8);
        sViewsWithIds.put(R.id.rb_private_person, 9);
        sViewsWithIds.put(R.id.rb_company, 10);
        sViewsWithIds.put(R.id.license_line1, 11);
        sViewsWithIds.put(R.id.rl_company_name_tip, 12);
        sViewsWithIds.put(R.id.iv_company_name_tip, 13);
        sViewsWithIds.put(R.id.company_name_line_view, 14);
        sViewsWithIds.put(R.id.rl_license_address, 15);
        sViewsWithIds.put(R.id.tv_license_address, 16);
        sViewsWithIds.put(R.id.et_license_address, 17);
        sViewsWithIds.put(R.id.rl_tip, 18);
        sViewsWithIds.put(R.id.iv_tip, 19);
        sViewsWithIds.put(R.id.license_line2, 20);
        sViewsWithIds.put(R.id.tv_license_owner, 21);
        sViewsWithIds.put(R.id.rl_license_demo, 22);
        sViewsWithIds.put(R.id.tv_demo, 23);
        sViewsWithIds.put(R.id.demo_arrow, 24);
        sViewsWithIds.put(R.id.upload_sfz_up_license, 25);
        sViewsWithIds.put(R.id.upload_sfz_down_license, 26);
        sViewsWithIds.put(R.id.flv_license_owner_name, 27);
        sViewsWithIds.put(R.id.flv_license_owner_idcard, 28);
        sViewsWithIds.put(R.id.license_owner_hint, 29);
        sViewsWithIds.put(R.id.rl_license_owner_tip, 30);
        sViewsWithIds.put(R.id.iv_license_owner_tip, 31);
    }
    // State
    private long dirtyFlags = -1L;
    /**
     * Resolves every view under root into a 32-slot array (highest slot 31 plus one) and passes it
     * to the private constructor.
     */
    public LicenseInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LicenseInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow StoreInfoBaseBinding's parameter order
        // exactly. The 0 is the local field count, so no observable fields are watched, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (com.meltara.quickpush.widge.view.ClearEditText) bindings[17]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[28]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[27]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[2]
            , (android.view.View) bindings[20]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.meltara.quickpush.widge.view.TimeSelectView) bindings[5]
            , (com.meltara.quickpush.widge.view.TimeSelectView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[1]
            , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[26]
            , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[25]
            );
        // Clears the binding tags on the six views that executeBindings writes to, once they have
        // been captured in fields.
        this.companyNameView.setTag(null);
        this.brandNameView.setTag(null);
        this.rootLayout.setTag(null);
        this.licenseTermStartView.setTag(null);
        this.licenseTermEndView.setTag(null);
        this.licenseUpload.setTag(null);
        // Links root to this binding. invalidateAll then marks everything dirty, so the first
        // executeBindings fills the views even if setStoreInfo is never called, in which case it
        // uses a null bean.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which also replaces the initial -1. Because
     * executeBindings tests the mask 0x3, this bit alone causes a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains: from construction until the first executeBindings, and
     * after each setStoreInfo until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 14 (storeInfo) is accepted. The value is cast to StoreInfoBean, so an
     * object of another type throws ClassCastException. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setStoreInfo((com.meltara.quickpush.ui.store.model.bean.StoreInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, marks bit 0x1, notifies listeners with the same id 14 that setVariable
     * uses, and schedules a rebind. Null is allowed and later blanks the bound values.
     */
    public void setStoreInfo(@Nullable com.meltara.quickpush.ui.store.model.bean.StoreInfoBean StoreInfo) {
        this.storeInfo = StoreInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * With a local field count of 0 there are no observed fields whose changes could need a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies dirtyFlags and resets it to 0 inside the lock, so a setStoreInfo arriving during
        // the view updates sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass works on one bean even if the field
        // is replaced meanwhile.
        com.meltara.quickpush.ui.store.model.bean.StoreInfoBean storeInfo = this.storeInfo;
        java.lang.String storeInfoLicenseNo = null;
        int storeInfoLicenseTypeViewGONEViewVISIBLE = 0;
        java.lang.String storeInfoBrandName = null;
        java.lang.String storeInfoLicensePic = null;
        int storeInfoLicenseType = 0;
        java.lang.String storeInfoLicenseEndDate = null;
        java.lang.String storeInfoLicenseBeginDate = null;
        boolean storeInfoLicenseTypeEqualsTwo = false;

        // Mask 0x3 covers both storeInfo (0x1) and invalidateAll (0x2); either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and licenseType stays 0, so the form
                // stays visible and the adapters receive nulls.
                if (storeInfo != null) {
                    // read storeInfo.licenseNo
                    storeInfoLicenseNo = storeInfo.getLicenseNo();
                    // read storeInfo.brandName
                    storeInfoBrandName = storeInfo.getBrandName();
                    // read storeInfo.licensePic
                    storeInfoLicensePic = storeInfo.getLicensePic();
                    // read storeInfo.licenseType
                    storeInfoLicenseType = storeInfo.getLicenseType();
                    // read storeInfo.licenseEndDate
                    storeInfoLicenseEndDate = storeInfo.getLicenseEndDate();
                    // read storeInfo.licenseBeginDate
                    storeInfoLicenseBeginDate = storeInfo.getLicenseBeginDate();
                }


                // read (storeInfo.licenseType) == (int2)
                storeInfoLicenseTypeEqualsTwo = (storeInfoLicenseType) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                // For licenseType 2 the local flags gain 0x4 and rootLayout becomes GONE. For 1,
                // or for 0 with a null bean, they gain 0x8 and rootLayout stays VISIBLE.
                if(storeInfoLicenseTypeEqualsTwo) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read (storeInfo.licenseType) == (int2) ? View.GONE : View.VISIBLE
            storeInfoLicenseTypeViewGONEViewVISIBLE = ((storeInfoLicenseTypeEqualsTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses the same mask as the read step, so views are only written in passes where the
        // values were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // companyNameView is filled from the bean's licenseNo.
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.companyNameView, storeInfoLicenseNo);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.brandNameView, storeInfoBrandName);
            // Hides the whole root layout when licenseType is 2 and shows it otherwise.
            this.rootLayout.setVisibility(storeInfoLicenseTypeViewGONEViewVISIBLE);
            // Each of the two time views receives both the begin date and the end date, the start
            // view first and then the end view.
            com.meltara.quickpush.binding.TextBindingAdapter.setBeginDate(this.licenseTermStartView, storeInfoLicenseBeginDate);
            com.meltara.quickpush.binding.TextBindingAdapter.setEndDate(this.licenseTermStartView, storeInfoLicenseEndDate);
            com.meltara.quickpush.binding.TextBindingAdapter.setBeginDate(this.licenseTermEndView, storeInfoLicenseBeginDate);
            com.meltara.quickpush.binding.TextBindingAdapter.setEndDate(this.licenseTermEndView, storeInfoLicenseEndDate);
            // The license picture URL goes to licenseUpload through ImageBindings rather than
            // TextBindingAdapter.
            com.meltara.quickpush.binding.ImageBindings.setUploadImageUrl(this.licenseUpload, storeInfoLicensePic);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): storeInfo
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): storeInfo.licenseType == 2
        flag 3 (0x8L): storeInfo.licenseType != 2
    flag mapping end*/
}

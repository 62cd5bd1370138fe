/*
 * Binds a store info bean to a store photo layout. It shows the hand-held ID card picture in the
 * front upload view and the proof letter picture in the back upload view, and shows the root
 * layout only when the license type is 2. setStoreInfo and invalidateAll set bits in dirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits, then reads
 * the bean and pushes its values to the views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.widge.view.ImageUploadView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class StoreInfoBinding3 extends StorePhotoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 3 to 6 of the array built by mapBindings receive the views with these ids. The
        // count of 7 passed in the constructor also covers slots 0 to 2, which hold the root,
        // front upload and back upload views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_hold_id, 3);
        viewsWithIds.put(R.id.tv_hold_id, 4);
        viewsWithIds.put(R.id.rl_prove_book, 5);
        viewsWithIds.put(R.id.tv_prove_book, 6);
    }

    /**
     * Bit 0x1 means storeInfo changed and bit 0x2 means everything is invalid, so the 0x3 tests
     * below react to either. Starting at -1 makes hasPendingBindings true before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public StoreInfoBinding3(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private StoreInfoBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RoundCornerImageView) bindings[4], (RoundCornerImageView) bindings[6], (RelativeLayout) bindings[3], (RelativeLayout) bindings[5], (ImageUploadView) bindings[1], (ImageUploadView) bindings[2]);
        // These views' tags are cleared once mapBindings has captured them.
        this.rootLayout.setTag(null);
        this.frontUpload.setTag(null);
        this.backUpload.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass, so the views reflect the initial null storeInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because any check for 0x3 still
                // passes.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id this binding uses for storeInfo. Any other id returns false and leaves the
        // state unchanged.
        if (14 == variableId) {
            setStoreInfo((com.meltara.quickpush.ui.store.model.bean.StoreInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreInfo(@Nullable com.meltara.quickpush.ui.store.model.bean.StoreInfoBean StoreInfo) {
        this.storeInfo = StoreInfo;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change made during this pass sets
        // new bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.meltara.quickpush.ui.store.model.bean.StoreInfoBean storeInfo = this.storeInfo;
        java.lang.String storeInfoProofLetterPicJavaLangString = null;
        java.lang.String storeInfoHandHeldIdcardPicJavaLangString = null;
        int storeInfoLicenseTypeInt1Integer2Integer010 = 0;
        int storeInfoLicenseTypeInt1Integer2Integer01 = 0;
        boolean storeInfoLicenseTypeInt1Int2 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, both picture URLs stay null and the license type stays 0, so the
            // layout ends up GONE.
            if(storeInfo != null) {
                // read StoreInfo.proofLetterPic
                storeInfoProofLetterPicJavaLangString = storeInfo.getProofLetterPic();
                // read StoreInfo.handHeldIdcardPic
                storeInfoHandHeldIdcardPicJavaLangString = storeInfo.getHandHeldIdcardPic();
                // read StoreInfo.licenseType
                storeInfoLicenseTypeInt1Integer2Integer010 = storeInfo.getLicenseType();
            }


            // read StoreInfo.licenseType == 2
            storeInfoLicenseTypeInt1Int2 = (storeInfoLicenseTypeInt1Integer2Integer010) == (2);
        // For example, licenseType 2 sets 0x8 and gives visibility 0 (VISIBLE), while licenseType
        // 1 sets 0x4 and gives 8 (GONE).
        if((dirtyFlags & 0x3L) != 0) {
            if(storeInfoLicenseTypeInt1Int2) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read StoreInfo.licenseType == 2 ? 0 : 8
        storeInfoLicenseTypeInt1Integer2Integer01 = ((storeInfoLicenseTypeInt1Int2) ? (0) : (8));
        }
        // Views are touched only when storeInfo changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            // read StoreInfo.licenseType == 2 ? 0 : 8
            this.rootLayout.setVisibility(storeInfoLicenseTypeInt1Integer2Integer01);
            // read ImageBindings.setUploadImageUrl(frontUpload, StoreInfo.handHeldIdcardPic)
            ImageBindings.setUploadImageUrl(this.frontUpload, storeInfoHandHeldIdcardPicJavaLangString);
            // read ImageBindings.setUploadImageUrl(backUpload, StoreInfo.proofLetterPic)
            ImageBindings.setUploadImageUrl(this.backUpload, storeInfoProofLetterPicJavaLangString);
        }
    }
}

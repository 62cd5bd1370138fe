/*
 * Fills a business-assistant detail layout from a BusinessAssDetailResponse and from the user's
 * paid status. setBusinessAssDetail stores the response, sets bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reads the response's strings and flags, asks
 * UserTypeUtil whether the user is paid, and passes the results to text setters and
 * ImageBindings.setViewVisibilityByState. Nothing in the response is observed, so views update
 * only when a whole response is set again or everything is invalidated.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssDetailResponse;
import com.meltara.quickpush.utils.UserTypeUtil;

/**
 * Holds all 14 bound views as private fields, each taken from its slot in the bindings array.
 */
public class BusinessAssistantDetailBinding extends BusinessAssDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no extra id-only views are mapped; all 14 slots come from the layout's tagged
     * views, 0 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout linearRoot;
    @NonNull
    private final RelativeLayout trialLayout;
    @NonNull
    private final RelativeLayout openTimeLayout;
    @NonNull
    private final TextView userNameText;
    @NonNull
    private final RelativeLayout smartOpenLayout;
    @NonNull
    private final TextView smartOpenNameText;
    @NonNull
    private final TextView storeNameText;
    @NonNull
    private final RelativeLayout trialTipLayout;
    @NonNull
    private final TextView merchantNameText;
    @NonNull
    private final RelativeLayout trialDetailLayout;
    @NonNull
    private final TextView merchantNameSubText;
    @NonNull
    private final TextView merchantAccountText;
    @NonNull
    private final RelativeLayout userNameLayout;
    @NonNull
    private final TextView userNameSubText;
    /**
     * Bit 0x1 marks a new response and 0x2 a full pass; it starts at -1, and the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BusinessAssistantDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, one per bound view, which the private constructor casts by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BusinessAssistantDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing here is registered for change events.
        super(bindingComponent, root, 0
        );
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.trialLayout = (RelativeLayout) bindings[1];
        this.trialLayout.setTag(null);
        this.openTimeLayout = (RelativeLayout) bindings[10];
        this.openTimeLayout.setTag(null);
        this.userNameText = (TextView) bindings[11];
        this.userNameText.setTag(null);
        this.smartOpenLayout = (RelativeLayout) bindings[12];
        this.smartOpenLayout.setTag(null);
        this.smartOpenNameText = (TextView) bindings[13];
        this.smartOpenNameText.setTag(null);
        this.storeNameText = (TextView) bindings[2];
        this.storeNameText.setTag(null);
        this.trialTipLayout = (RelativeLayout) bindings[3];
        this.trialTipLayout.setTag(null);
        this.merchantNameText = (TextView) bindings[4];
        this.merchantNameText.setTag(null);
        this.trialDetailLayout = (RelativeLayout) bindings[5];
        this.trialDetailLayout.setTag(null);
        this.merchantNameSubText = (TextView) bindings[6];
        this.merchantNameSubText.setTag(null);
        this.merchantAccountText = (TextView) bindings[7];
        this.merchantAccountText.setTag(null);
        this.userNameLayout = (RelativeLayout) bindings[8];
        this.userNameLayout.setTag(null);
        this.userNameSubText = (TextView) bindings[9];
        this.userNameSubText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 alone is enough, because the 0x3 checks in executeBindings include it and only 0x2
        // refreshes the trial layouts.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (14 == variableId) {
            setBusinessAssDetail((BusinessAssDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusinessAssDetail(@Nullable BusinessAssDetailResponse BusinessAssDetail) {
        // Stores into the base class's field and sets bit 0x1; a null response leaves every text
        // null on the next pass.
        this.mBusinessAssDetail = BusinessAssDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot then clear under the lock, so a setter called during binding leaves its bit for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String businessAssDetailTrialStartTime = null;
        boolean businessAssDetailIsOpenTimeMsg = false;
        com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssDetailResponse businessAssDetail = this.mBusinessAssDetail;
        java.lang.String businessAssDetailSmartOpenName = null;
        boolean isPaidUser = false;
        boolean isTrialUser = false;
        java.lang.String businessAssDetailMerchantName = null;
        java.lang.String businessAssDetailStoreName = null;
        java.lang.String businessAssDetailUserName = null;
        boolean isOpenTimeLayoutVable = false;
        java.lang.String businessAssDetailMerchantAccount = null;
        boolean smartOpenLayoutVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Queried on each pass and never observed, so a change in paid status shows only once
            // a pass runs.
            isPaidUser = UserTypeUtil.isPaidUser();

            isTrialUser = !isPaidUser;
            // Records the branch in the local flags: 0x8 for a trial user, 0x4 for a paid one.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isTrialUser) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // With a null response every string stays null and openTimeMsg stays false.
            if (businessAssDetail != null) {
                // read businessAssDetail.merchantName
                businessAssDetailMerchantName = businessAssDetail.getMerchantName();
                // read businessAssDetail.storeName
                businessAssDetailStoreName = businessAssDetail.getStoreName();
                // read businessAssDetail.smartOpenName
                businessAssDetailSmartOpenName = businessAssDetail.getSmartOpenName();
                // read businessAssDetail.trialStartTime
                businessAssDetailTrialStartTime = businessAssDetail.getTrialStartTime();
                // read businessAssDetail.userName
                businessAssDetailUserName = businessAssDetail.getUserName();
                // read businessAssDetail.openTimeMsg
                businessAssDetailIsOpenTimeMsg = businessAssDetail.isOpenTimeMsg();
                // read businessAssDetail.merchantAccount
                businessAssDetailMerchantAccount = businessAssDetail.getMerchantAccount();
            }


            // read org.apache.commons.lang3.StringUtils.isNoneEmpty(businessAssDetailUserName)
            isOpenTimeLayoutVable = org.apache.commons.lang3.StringUtils.isNoneEmpty(new CharSequence[]{businessAssDetailUserName});
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read isTrialUser ? businessAssDetailIsOpenTimeMsg : false
                smartOpenLayoutVisible = isTrialUser ? businessAssDetailIsOpenTimeMsg : false;
        }

        // The trial and paid layouts refresh only under 0x2, so setBusinessAssDetail alone (0x1)
        // leaves them as the last full pass set them, even though isPaidUser is re-read.
        if ((dirtyFlags & 0x2L) != 0) {

                ImageBindings.setViewVisibilityByState(this.trialLayout, isTrialUser);
                // trialTipLayout follows the paid flag, the opposite of the two trial layouts
                // around it.
                ImageBindings.setViewVisibilityByState(this.trialTipLayout, isPaidUser);
                ImageBindings.setViewVisibilityByState(this.trialDetailLayout, isTrialUser);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // openTimeLayout follows openTimeMsg directly, whatever the user type.
                ImageBindings.setViewVisibilityByState(this.openTimeLayout, businessAssDetailIsOpenTimeMsg);
            // userNameText receives trialStartTime; the user name itself goes to userNameSubText
            // below.
            TextViewBindingAdapter.setText(this.userNameText, businessAssDetailTrialStartTime);
                ImageBindings.setViewVisibilityByState(this.smartOpenLayout, smartOpenLayoutVisible);
            TextViewBindingAdapter.setText(this.smartOpenNameText, businessAssDetailSmartOpenName);
            TextViewBindingAdapter.setText(this.storeNameText, businessAssDetailStoreName);
            TextViewBindingAdapter.setText(this.merchantNameText, businessAssDetailMerchantName);
            // merchantName feeds both merchantNameText and merchantNameSubText.
            TextViewBindingAdapter.setText(this.merchantNameSubText, businessAssDetailMerchantName);
            TextViewBindingAdapter.setText(this.merchantAccountText, businessAssDetailMerchantAccount);
                // Visibility follows the isNoneEmpty result computed on the user name.
                ImageBindings.setViewVisibilityByState(this.userNameLayout, isOpenTimeLayoutVable);
            TextViewBindingAdapter.setText(this.userNameSubText, businessAssDetailUserName);
        }
    }
}

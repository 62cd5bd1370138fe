/*
 * Binds one merchant row of a bank-card entry list. The row position sets the root margin, and the
 * merchant info fills the texts, two backgrounds and three visibilities. Each setter stores its
 * value, ORs a dirty bit under the object lock, notifies the property and requests a rebind.
 * executeBindings then takes the bits, computes values under the masks 0xa (position or full) and
 * 0xc (merchant or full), and applies only those groups. The constructor captures the views from
 * an 11-slot mapBindings array and invalidates everything, so the first pass binds every view.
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
import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterMerchantListInfo;
import com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel;
import com.meltara.quickpush.ui.hardware.model.bean.ResourceId;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Bits: 0x2 position, 0x4 merchantInfo, 0x8 full invalidation. Bits 0x10 to 0x800 only record
 * branch choices during executeBindings.
 */
public class ItemBankCardEnterBindingImpl extends ItemBankCardEnterBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 and 10 are reached by id. Slot 0 is the root and slots 1 to 8 are views whose
        // tags the constructor clears, so mapBindings is sized 11.
        sViewsWithIds.put(R.id.iv_item_merchant_icon, 9);
        sViewsWithIds.put(R.id.tv_merchant_name_hint, 10);
    }
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any pass reads it.
     */
    private long mDirtyFlags = -1L;
    public ItemBankCardEnterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and places each view into its slot, using binding tags and
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBankCardEnterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false. The slot indices must line up with the super constructor's
        // parameter order, so bindings[9] is the image view and bindings[10] the hint.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (RoundCornerImageView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // in fields.
        this.mRoot.setTag((Object)null);
        this.mMerchantName.setTag((Object)null);
        this.mActivityStatusText.setTag((Object)null);
        this.mStoreActiveTip.setTag((Object)null);
        this.mAllinpayMchId.setTag((Object)null);
        this.mSettleStatus.setTag((Object)null);
        this.mStoreStatus.setTag((Object)null);
        this.mLocation.setTag((Object)null);
        this.tvSubmitInfo.setTag((Object)null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xa and 0xc, so a full invalidation reapplies the margin and
                // every merchant field.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it at once, so several setter calls in a
        // row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only 0x2, 0x4 and 0x8 ever land in mDirtyFlags. The branch bits are ORed into the
            // local copy in executeBindings, so they never keep this returning true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged. Any other id returns false.
        if (16 == variableId) {
            setListener((ClickHandler) variable);
        }
        else if (25 == variableId) {
            // Unboxing the Object to int means a null value for id 25 throws NullPointerException.
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setMerchantInfo((EnterMerchantListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This sets no dirty bit and requests no rebind, and mListener is not read in executeBindings.
     */
    public void setListener(@Nullable ClickHandler Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 is inside 0xa but not 0xc, so a new position recomputes only the root margin and
            // leaves the merchant views untouched.
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear about the change before the rebind is requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setMerchantInfo(@Nullable EnterMerchantListInfo MerchantInfo) {
        this.mMerchantInfo = MerchantInfo;
        synchronized(this) {
            // 0x4 is inside 0xc but not 0xa, so new merchant info rebinds the texts, backgrounds
            // and visibilities but not the margin.
            mDirtyFlags |= 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float rootMargin = 0f;
        // Both fields are read once into locals, so the whole pass works from one snapshot even if
        // a setter runs during it.
        int position = this.mPosition;
        EnterMerchantListInfo merchantinfo = this.mMerchantInfo;
        // This starts at 0 (View.VISIBLE) and becomes GONE only when showActivationTips is false.
        // It is applied only under mask 0xc.
        int activityStatusVisibility = 0;
        // Example: position 3 gives common_margin_10, while position 0 gives common_margin_20.
        // getDimension returns the size in pixels as a float.
        if ((dirtyFlags & 0xaL) != 0) {
                boolean positionEq0 = position == 0;
                if (positionEq0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // Position 0 gets common_margin_20 and other positions get common_margin_10.
                rootMargin = positionEq0
                        ? mRoot.getResources().getDimension(R.dimen.common_margin_20)
                        : mRoot.getResources().getDimension(R.dimen.common_margin_10);
        }

        // These start as null because the null-merchantinfo branch does not assign them.
        String merchantinfoUsername = null;
        String merchantinfoMerchantName = null;
        ResourceId activityStatusResourceId;
        ResourceId merchantTypeResourceId;
        String merchantinfoActivityStatusString;
        String merchantinfoStoreActiveTip;
        String merchantinfoAllinpayMchId;
        String merchantinfoSettleStatus;
        int storeActiveTipVisibility;
        int merchantNoVisibility;
        if ((dirtyFlags & 0xcL) != 0) {
                int merchantinfoActivityStatus;
                int merchantinfoMerchantType;
                boolean merchantinfoActivityColorStatus;
                boolean merchantinfoShowMerchantNo;
                boolean merchantinfoShowActivationTips;
                // With a null merchantinfo, all texts are null and both resource ids wrap 0. The
                // store active tip is visible, while the merchant number, settle status and
                // activity status are GONE.
                if (merchantinfo != null) {
                        merchantinfoMerchantName = merchantinfo.getMerchantName();
                        merchantinfoActivityStatus = merchantinfo.getActivityStatus();
                        merchantinfoActivityStatusString = merchantinfo.getActivityStatusString();
                        merchantinfoStoreActiveTip = merchantinfo.getStoreActiveTip();
                        merchantinfoAllinpayMchId = merchantinfo.getAllinpayMchId();
                        merchantinfoUsername = merchantinfo.getUsername();
                        // The value from getSettleStatus_2 is the one shown in mLocation below.
                        merchantinfoSettleStatus = merchantinfo.getSettleStatus_2();
                        merchantinfoMerchantType = merchantinfo.getMerchantType();
                        merchantinfoActivityColorStatus = merchantinfo.getActivityColorStatus();
                        merchantinfoShowMerchantNo = merchantinfo.showMerchantNo();
                        merchantinfoShowActivationTips = merchantinfo.showActivationTips();
                }
                else {
                        merchantinfoActivityStatusString = null;
                        merchantinfoStoreActiveTip = null;
                        merchantinfoAllinpayMchId = null;
                        merchantinfoSettleStatus = null;
                        merchantinfoShowActivationTips = false;
                        merchantinfoActivityStatus = 0;
                        merchantinfoMerchantType = 0;
                        merchantinfoActivityColorStatus = false;
                        merchantinfoShowMerchantNo = false;
                }
                if (merchantinfoActivityColorStatus) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                        if (merchantinfoShowMerchantNo) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                        if (merchantinfoShowActivationTips) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                // The raw ints go through ResourceId.wrap before setBackgroundResource. A null
                // merchantinfo passes 0 for both.
                activityStatusResourceId = ResourceId.wrap(merchantinfoActivityStatus);
                merchantTypeResourceId = ResourceId.wrap(merchantinfoMerchantType);
                // The tip visibility is the inverse of the activity color status.
                storeActiveTipVisibility = merchantinfoActivityColorStatus ? View.GONE : View.VISIBLE;
                // Example: showMerchantNo true gives VISIBLE for the merchant number and settle
                // status, and false gives GONE for both.
                merchantNoVisibility = merchantinfoShowMerchantNo ? View.VISIBLE : View.GONE;
                if (!merchantinfoShowActivationTips) {
                        activityStatusVisibility = View.GONE;
                }
        }
        else {
                // These defaults are reached only when 0xc is clear, and then the apply block
                // below is skipped, so they never reach a view.
                merchantinfoActivityStatusString = null;
                activityStatusResourceId = null;
                merchantinfoStoreActiveTip = null;
                merchantinfoAllinpayMchId = null;
                merchantinfoSettleStatus = null;
                merchantTypeResourceId = null;
                storeActiveTipVisibility = 0;
                merchantNoVisibility = 0;
        }

        if ((dirtyFlags & 0xaL) != 0) {
                // The float from getDimension is passed straight through, so the margin is in
                // pixels, not dp.
                BaseViewModel.setLayoutMargin(mRoot, rootMargin);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Views are filled by slot, not by matching names: the username goes into
                // mMerchantName, the merchant name into mStoreStatus, and the settle status into
                // mLocation.
                TextViewBindingAdapter.setText(mMerchantName, merchantinfoUsername);
                BaseViewModel.setBackgroundResource(mActivityStatusText, activityStatusResourceId);
                TextViewBindingAdapter.setText(mActivityStatusText, merchantinfoActivityStatusString);
                // With a null merchant this is GONE, because showActivationTips defaults to false.
                mActivityStatusText.setVisibility(activityStatusVisibility);
                TextViewBindingAdapter.setText(mStoreActiveTip, merchantinfoStoreActiveTip);
                mStoreActiveTip.setVisibility(storeActiveTipVisibility);
                TextViewBindingAdapter.setText(mAllinpayMchId, merchantinfoAllinpayMchId);
                mAllinpayMchId.setVisibility(merchantNoVisibility);
                // The settle status shares the merchant number visibility, so both are shown or
                // hidden together.
                mSettleStatus.setVisibility(merchantNoVisibility);
                TextViewBindingAdapter.setText(mStoreStatus, merchantinfoMerchantName);
                TextViewBindingAdapter.setText(mLocation, merchantinfoSettleStatus);
                // The submit-info background comes from the merchant type, and a null merchant
                // passes a ResourceId wrapping 0.
                BaseViewModel.setBackgroundResource(tvSubmitInfo, merchantTypeResourceId);
        }
    }

}

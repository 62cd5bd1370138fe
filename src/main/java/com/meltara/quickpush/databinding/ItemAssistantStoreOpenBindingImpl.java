/*
 * Binds a store-opening list item. setPosition and setItem store a row position and a
 * BusinessAssDetailResponse, set a dirty bit and request a rebind. executeBindings later takes a
 * snapshot of those bits and writes only the views they cover. Bit 0x1 marks the position, 0x2 the
 * item and 0x4 a full refresh from invalidateAll. The position drives the root margin, and the
 * item drives the texts, colours and visibilities. The full refresh also updates the label and the
 * visibilities that depend only on UserTypeUtil; every read and write of the shared flags happens
 * under the binding's own lock.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.binding.VisibilityBindings;
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssDetailResponse;
import com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel;
import com.meltara.quickpush.utils.UserTypeUtil;

/**
 * Binds one list item from position and detailResponse. Slot 0 is the root, slots 1 to 12 are
 * bound views, and slots 13 to 15 are the logo and the two actions reached by id, hence 16 slots.
 */
public class ItemAssistantStoreOpenBindingImpl extends ItemAssistantStoreOpenBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, and their slot numbers must match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_person_logo, 13);
        sViewsWithIds.put(R.id.btn_open, 14);
        sViewsWithIds.put(R.id.secondary_action, 15);
    }
    
    /**
     * Starts with every bit set, so the object reports pending bindings from construction until
     * the constructor's invalidateAll narrows it to 0x4; bits above 0x4 are set only on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public ItemAssistantStoreOpenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into a 16-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemAssistantStoreOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first TextView
        // comes from slot 12 and the root ConstraintLayout from slot 0. No observable fields are
        // tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (ImageView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // Resets the tag of each view bound by an expression; the three id-only views in slots 13
        // to 15 are left untouched.
        this.notOpenTip.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.storeLabel.setTag((Object)null);
        this.storeNameText.setTag((Object)null);
        this.userNameText.setTag((Object)null);
        this.userSmidText.setTag((Object)null);
        this.userTipText.setTag((Object)null);
        this.userTypeText.setTag((Object)null);
        this.openNameText.setTag((Object)null);
        this.openTimeText.setTag((Object)null);
        this.openTimeVerify.setTag((Object)null);
        this.smidStatusLable.setTag((Object)null);
        this.statusText.setTag((Object)null);
        // Tags the root with this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, because 0x4 alone covers everything:
                // executeBindings tests it in both the position mask 0x5 and the item mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x4 alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 and 14 are the same ids that setPosition and setItem pass to notifyPropertyChanged;
        // any other id is reported as not set.
        if (25 == variableId) {
            // Casting the Object to int unboxes an Integer, so null throws NullPointerException
            // and a non-Integer throws ClassCastException.
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setItem((BusinessAssDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 25 before scheduling the rebind.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable BusinessAssDetailResponse item) {
        // A null item is allowed; executeBindings then writes null texts and zero colours, and
        // shows the not-open tip.
        this.detailResponse = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Takes the snapshot and clears the flags under the lock, so a setter called during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        BusinessAssDetailResponse detailResponse = this.detailResponse;
        // Read only on a full refresh, because it is applied only in the 0x4 block at the end.
        boolean userNameVisible = (dirtyFlags & 0x4L) != 0 ? UserTypeUtil.isUserNameVisible() : false;
        boolean merchant;
        String storeLabelText;
        int trialRemainDayVisibility;
        boolean hardwareBound;
        int detailResponseStatusTextColor;
        boolean notOpen;
        String detailResponseSmartOpenTime;
        String detailResponseSmartOpenName;
        int detailResponseStatusBackground;
        String detailResponseUserName;
        String detailResponseStatusText;
        String detailResponseMerchantAccount;
        String openTimeLabel;
        String detailResponseTrialRemainDay;
        boolean storeUser;

        // Runs when the item changed or on a full refresh; merchant is read again from
        // UserTypeUtil each time.
        if ((dirtyFlags & 0x6L) != 0) {
                merchant = UserTypeUtil.isMerchant();
                if (merchant) {
                        // 0x100 and 0x80 record on the local copy whether the merchant name or the
                        // store name is read below.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if ((dirtyFlags & 0x4L) != 0) {
                        if (merchant) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                // The label and the store-user flag are computed only on a full refresh, matching
                // the 0x4 block that applies them; on an item-only pass they stay null and false
                // and are never written.
                if ((dirtyFlags & 0x4L) != 0) {
                        storeUser = !merchant;
                        storeLabelText = merchant
                                ? storeLabel.getResources().getString(R.string.business_ass_merchant_name)
                                : storeLabel.getResources().getString(R.string.business_ass_store_name);
                }
                else {
                        storeLabelText = null;
                        storeUser = false;
                }

                boolean detailResponseOpenTimeMsg;
                boolean detailResponseOpen;
                int detailResponseBindHardware;
                // With no item every string is null and every number 0, so detailResponseOpen is
                // false and the not-open tip becomes visible, while hardwareBound is false.
                if (detailResponse != null) {
                        detailResponseStatusTextColor = detailResponse.getStatusTextColor();
                        detailResponseTrialRemainDay = detailResponse.getTrialRemainDay();
                        detailResponseOpenTimeMsg = detailResponse.isOpenTimeMsg();
                        detailResponseSmartOpenTime = detailResponse.getSmartOpenTime();
                        detailResponseOpen = detailResponse.isOpen();
                        detailResponseSmartOpenName = detailResponse.getSmartOpenName();
                        detailResponseStatusBackground = detailResponse.getStatusBackground();
                        detailResponseUserName = detailResponse.getUserName();
                        detailResponseStatusText = detailResponse.getStatusText();
                        detailResponseBindHardware = detailResponse.isBindHardware();
                        detailResponseMerchantAccount = detailResponse.getMerchantAccount();
                }
                else {
                        detailResponseTrialRemainDay = null;
                        detailResponseSmartOpenTime = null;
                        detailResponseSmartOpenName = null;
                        detailResponseUserName = null;
                        detailResponseStatusText = null;
                        detailResponseMerchantAccount = null;
                        detailResponseBindHardware = 0;
                        detailResponseStatusTextColor = 0;
                        detailResponseOpenTimeMsg = false;
                        detailResponseOpen = false;
                        detailResponseStatusBackground = 0;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                        if (detailResponseOpenTimeMsg) {
                                dirtyFlags |= 0x40L | 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x20L | 0x800L;
                        }
                }
                // Example: when isOpenTimeMsg() is true, the trial open-time string is chosen and
                // smidStatusLable becomes VISIBLE; when false, the normal open-time string is
                // chosen and it becomes GONE.
                openTimeLabel = detailResponseOpenTimeMsg
                        ? openTimeVerify.getResources().getString(R.string.business_ass_try_open_time)
                        : openTimeVerify.getResources().getString(R.string.business_ass_open_time);
                trialRemainDayVisibility = detailResponseOpenTimeMsg ? View.VISIBLE : View.GONE;
                // Only the value 1 counts as bound; 0 or any other int hides userTipText.
                hardwareBound = detailResponseBindHardware == 1;
                notOpen = !detailResponseOpen;
        }
        else {
                // These defaults belong to a position-only pass and are never applied, because the
                // 0x6 block below is skipped.
                detailResponseTrialRemainDay = null;
                openTimeLabel = null;
                detailResponseSmartOpenName = null;
                detailResponseSmartOpenTime = null;
                detailResponseUserName = null;
                detailResponseStatusText = null;
                detailResponseMerchantAccount = null;
                storeLabelText = null;
                detailResponseStatusTextColor = 0;
                notOpen = false;
                merchant = false;
                detailResponseStatusBackground = 0;
                trialRemainDayVisibility = 0;
                hardwareBound = false;
                storeUser = false;
        }

        float rootLayoutMargin;
        // Runs on a position change or a full refresh. Example: position 0 gives common_margin_16,
        // and position 3 gives common_margin_8.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean positionEq0 = position == 0;
                if (positionEq0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                rootLayoutMargin = positionEq0
                        ? rootLayout.getResources().getDimension(R.dimen.common_margin_16)
                        : rootLayout.getResources().getDimension(R.dimen.common_margin_8);
        }
        else {
                rootLayoutMargin = 0f;
        }

        // Each name is read only for the branch chosen above: a merchant (0x100) shows
        // getMerchantName, anyone else (0x80) shows getStoreName, and a null item gives null.
        String detailResponseMerchantName = (dirtyFlags & 0x100L) != 0 && detailResponse != null ? detailResponse.getMerchantName() : null;
        String detailResponseStoreName = (dirtyFlags & 0x80L) != 0 && detailResponse != null ? detailResponse.getStoreName() : null;
        String storeName = (dirtyFlags & 0x6L) != 0 ? (merchant ? detailResponseMerchantName : detailResponseStoreName) : null;

        // Item group: every text, colour and visibility taken from the response.
        if ((dirtyFlags & 0x6L) != 0) {
                VisibilityBindings.setVisible(notOpenTip, notOpen);
                TextViewBindingAdapter.setText(storeNameText, storeName);
                TextViewBindingAdapter.setText(userNameText, detailResponseUserName);
                TextViewBindingAdapter.setText(userSmidText, detailResponseMerchantAccount);
                VisibilityBindings.setVisible(userTipText, hardwareBound);
                TextViewBindingAdapter.setText(openNameText, detailResponseSmartOpenName);
                TextViewBindingAdapter.setText(openTimeText, detailResponseSmartOpenTime);
                TextViewBindingAdapter.setText(openTimeVerify, openTimeLabel);
                TextViewBindingAdapter.setText(smidStatusLable, detailResponseTrialRemainDay);
                // Set directly because this visibility is an int View constant rather than a
                // boolean.
                smidStatusLable.setVisibility(trialRemainDayVisibility);
                TextViewBindingAdapter.setText(statusText, detailResponseStatusText);
                TextBindingAdapter.setBackground(statusText, detailResponseStatusBackground);
                TextBindingAdapter.setTextColor(statusText, detailResponseStatusTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Applied only on a position change or a full refresh, so setItem alone keeps the
                // previous margin.
                BaseViewModel.setLayoutMargin(rootLayout, rootLayoutMargin);
        }
        // These values depend on UserTypeUtil, not on the item or the position, so neither setItem
        // nor setPosition refreshes them.
        if ((dirtyFlags & 0x4L) != 0) {
                TextViewBindingAdapter.setText(storeLabel, storeLabelText);
                VisibilityBindings.setVisible(userNameText, userNameVisible);
                VisibilityBindings.setVisible(userTypeText, storeUser);
                VisibilityBindings.setVisible(openNameText, storeUser);
        }
    }

}

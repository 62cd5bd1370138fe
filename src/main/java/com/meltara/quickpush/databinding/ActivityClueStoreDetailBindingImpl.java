/*
 * Binds a store-detail screen: the public constructor maps the inflated layout into 22 view slots,
 * keeps the views and schedules a full bind. setListener and setStoreDetail store their value, set
 * dirty bit 0x1 or 0x2 and request a rebind, while invalidateAll replaces the flags with 0x4.
 * executeBindings takes and clears the flags under the object lock. It recomputes texts,
 * visibility and the avatar only when 0x2 or 0x4 is set, and attaches click listeners only when
 * 0x4 is set. The three click listeners call back into onItemClick with an id from 1 to 3, which
 * passes the clicked view to whatever handler is set at that moment.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean;
import com.meltara.quickpush.ui.clue.model.bean.ContactBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

import java.util.List;

/**
 * Implementing the item-click callback lets every PositionClickListener created in the constructor
 * report back here with its own id, so one method serves the shop, close and avatar clicks.
 */
public class ActivityClueStoreDetailBindingImpl extends ActivityClueStoreDetailBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Views found by these ids are placed at array indices 13 to 21, after the tagged views at 0
     * to 12, so the 22 passed to mapBindings covers indices 0 to 21.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_store_info, 13);
        sViewsWithIds.put(R.id.store_detail_title, 14);
        sViewsWithIds.put(R.id.ll_address_info, 15);
        sViewsWithIds.put(R.id.ll_phone_info, 16);
        sViewsWithIds.put(R.id.ll_category_info, 17);
        sViewsWithIds.put(R.id.ll_store_pic, 18);
        sViewsWithIds.put(R.id.rl_compete_type, 19);
        sViewsWithIds.put(R.id.compete_type, 20);
        sViewsWithIds.put(R.id.store_remarks, 21);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4;
     * bit 0x1 is the listener, 0x2 the detail and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views reached only through this subclass; each is taken from the mapped array in the
     * constructor and never reassigned.
     */
    @NonNull
    private final RelativeLayout storeInfoLayout;
    @NonNull
    private final RelativeLayout storePicLayout;
    @NonNull
    private final TextView categoryText;
    @NonNull
    private final RelativeLayout competeTypeLayout;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView positionText;
    @NonNull
    private final TextView nameText2;

    /**
     * One listener per clickable image, each carrying the id that onItemClick switches on:
     * avatarImage uses 3, shopImage 1 and closeImage 2.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view and returns the array that the private constructor unpacks;
     * sIncludes is null, so no included layouts are bound.
     */
    public ActivityClueStoreDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22,
                sIncludes, sViewsWithIds));
    }

    /**
     * The array index decides which view each superclass field receives; for example, remarkText
     * gets index 2 and later shows the joined address, while emailText gets index 12 and shows the
     * remark.
     */
    private ActivityClueStoreDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[20]
                , (android.support.v7.widget.RecyclerView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared once mapping is done, but only on views from indices 0 to 12; the views
        // at 13 to 21 keep theirs.
        this.contactRecycler.setTag(null);
        this.shopImage.setTag(null);
        this.closeImage.setTag(null);
        this.avatarImage.setTag(null);
        this.storeInfoLayout = (android.widget.RelativeLayout) bindings[0];
        this.storeInfoLayout.setTag(null);
        this.storePicLayout = (android.widget.RelativeLayout) bindings[1];
        this.storePicLayout.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[10];
        this.categoryText.setTag(null);
        this.competeTypeLayout = (android.widget.RelativeLayout) bindings[11];
        this.competeTypeLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[5];
        this.positionText.setTag(null);
        this.nameText2 = (android.widget.TextView) bindings[7];
        this.nameText2.setTag(null);
        this.emailText.setTag(null);
        this.remarkText.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // The listeners are created before invalidateAll, because the first binding pass reads
        // them to attach them.
        this.mCallback2 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 2);
        // Marks a full rebind so that the first pass sets texts, visibility and click listeners
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x4 falls inside both the 0x6 and 0x4 masks in
            // executeBindings, so on its own it triggers every update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true while any flag bit still waits for executeBindings to clear it, including right
     * after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 16 goes to setListener and id 14 to setStoreDetail, the same ids those setters pass to
     * notifyPropertyChanged; any other id returns false and changes nothing. A value of the wrong
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((ClickHandler) variable);
        }
        else if (14 == variableId) {
            setStoreDetail((ClueStoreDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, since the superclass was given a count of 0, so this
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This sets only bit 0x1, and executeBindings applies nothing for that bit alone, since
     * onItemClick reads clickListener when the click happens.
     */
    public void setListener(@Nullable ClickHandler listener) {
        super.clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which drives the text, visibility and avatar updates; a null detail is bound
     * with null strings and a flag of 0.
     */
    @Override
    public void setStoreDetail(@Nullable ClueStoreDetailBean storeDetail) {
        super.storeDetailBean = storeDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs during binding sets its
        // bit again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler listener = super.clickListener;
        ClueStoreDetailBean storeDetail = super.storeDetailBean;
        int contactRecyclerVisibility;
        int categoryVisibility;
        int competeTypeVisibility;
        boolean contactInfoListSizeInt0;
        String storeDetailDoorHeaderPic;
        String storeDetailRemark;
        String storeDetailName;
        String storeDetailFullAddress;
        List<ContactBean> contactInfoList;

        // Entered when bit 0x2 or 0x4 is set; the branch bits OR-ed into the local copy below only
        // steer which contact values are read later.
        if ((dirtyFlags & 0x6L) != 0) {
            String storeDetailAreaName;
            String storeDetailCityName;
            String storeDetailProvinceName;
            int storeDetailUseCompFlag;
            String storeDetailStoreAddress;
            if (storeDetail != null) {
                // read storeDetail.cityName
                storeDetailCityName = storeDetail.getCityName();
                // read storeDetail.doorHeaderPic
                storeDetailDoorHeaderPic = storeDetail.getDoorHeaderPic();
                // read storeDetail.remark
                storeDetailRemark = storeDetail.getRemark();
                // read storeDetail.provinceName
                storeDetailProvinceName = storeDetail.getProvinceName();
                // read storeDetail.name
                storeDetailName = storeDetail.getName();
                // read storeDetail.contactInfoList
                contactInfoList = storeDetail.getContactInfoList();
                // read storeDetail.useCompFlag
                storeDetailUseCompFlag = storeDetail.getUseCompFlag();
                // read storeDetail.storeAddress
                storeDetailStoreAddress = storeDetail.getStoreAddress();
                // read storeDetail.areaName
                storeDetailAreaName = storeDetail.getAreaName();
            } else {
                // With no detail every string is null and the flag is 0, so the flag test below
                // treats it like any value other than 1.
                storeDetailProvinceName = null;
                storeDetailAreaName = null;
                storeDetailCityName = null;
                storeDetailDoorHeaderPic = null;
                storeDetailRemark = null;
                storeDetailName = null;
                contactInfoList = null;
                storeDetailStoreAddress = null;
                storeDetailUseCompFlag = 0;
            }

            // read TextUtils.isEmpty(storeDetail.remark)
            boolean storeDetailRemarkEmpty = TextUtils.isEmpty(storeDetailRemark);
            // read ProvinceName + CityName
            String storeDetailCityNameProvinceName = storeDetailProvinceName + storeDetailCityName;
            // read storeDetail.useCompFlag == 1
            boolean storeDetailUseCompFlagInt1 = storeDetailUseCompFlag == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (storeDetailRemarkEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (storeDetailUseCompFlagInt1) {
                    dirtyFlags |= 0x10L | 0x1000L;
                } else {
                    dirtyFlags |= 0x8L | 0x800L;
                }
            }
            // read storeDetail.contactInfoList.size()
            int contactInfoListSize = contactInfoList != null ? contactInfoList.size() : 0;
            // A null or empty remark hides the whole competeTypeLayout; otherwise it is shown.
            competeTypeVisibility = storeDetailRemarkEmpty ? View.GONE : View.VISIBLE;
            // read ProvinceName + CityName + AreaName
            String storeDetailCityNameProvinceNameStoreDetailAreaNameCityNameProvinceName = storeDetailCityNameProvinceName + storeDetailAreaName;
            // A useCompFlag of 1 hides the contact list and shows categoryText; any other value,
            // including the 0 used for a null detail, does the reverse.
            contactRecyclerVisibility = storeDetailUseCompFlagInt1 ? View.GONE : View.VISIBLE;
            categoryVisibility = storeDetailUseCompFlagInt1 ? View.VISIBLE : View.GONE;
            // read storeDetail.contactInfoList.size() > 0
            contactInfoListSizeInt0 = contactInfoListSize > 0;
            // A non-empty contact list sets 0x40 and 0x400, the bits that allow reading the first
            // contact's name and position below; an empty or null list skips those reads.
            if ((dirtyFlags & 0x6L) != 0) {
                if (contactInfoListSizeInt0) {
                    dirtyFlags |= 0x40L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L;
                }
            }
            // read (ProvinceName + CityName + AreaName) + StoreAddress
            storeDetailFullAddress = storeDetailCityNameProvinceNameStoreDetailAreaNameCityNameProvinceName + storeDetailStoreAddress;
        } else {
            // Placeholders for the path where neither 0x2 nor 0x4 is set; every write that would
            // use them sits under the same 0x6 test, so they never reach a view.
            contactInfoList = null;
            storeDetailFullAddress = null;
            storeDetailName = null;
            storeDetailDoorHeaderPic = null;
            storeDetailRemark = null;
            competeTypeVisibility = 0;
            contactRecyclerVisibility = 0;
            categoryVisibility = 0;
            contactInfoListSizeInt0 = false;
        }

        String resourcesGetStringStringPositionName;
        String contactInfoListOneContactName;
        // The mask 0x440 is 0x40 | 0x400, so the first contact is fetched only when the list has
        // at least one entry.
        if ((dirtyFlags & 0x440L) != 0) {
            ContactBean contactInfoListOne;
            if (contactInfoList != null) {
                // read storeDetail.contactInfoList[0]
                contactInfoListOne = getFromList(contactInfoList, 0);
            } else {
                contactInfoListOne = null;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // read storeDetail.contactInfoList[0].positionName
                String contactInfoListOnePositionName = contactInfoListOne != null ? contactInfoListOne.getPositionName() : null;
                // The string is formatted through positionText's own resources, with the contact's
                // positionName, which may be null, as the argument.
                resourcesGetStringStringPositionName = this.positionText.getResources().getString(R.string.position_name, contactInfoListOnePositionName);
            } else {
                resourcesGetStringStringPositionName = null;
            }
            // read storeDetail.contactInfoList[0].contactName
            contactInfoListOneContactName = (dirtyFlags & 0x40L) != 0 && contactInfoListOne != null ? contactInfoListOne.getContactName() : null;
        } else {
            contactInfoListOneContactName = null;
            resourcesGetStringStringPositionName = null;
        }

        String positionTextValue;
        String contactNameTextValue;
        // contactInfoListSizeInt0 decides here, so the null contact values left by an empty list
        // are never shown.
        if ((dirtyFlags & 0x6L) != 0) {
            // empty text when the store has no contact
            positionTextValue = contactInfoListSizeInt0 ? resourcesGetStringStringPositionName : "";
            contactNameTextValue = contactInfoListSizeInt0 ? contactInfoListOneContactName : "";
        } else {
            contactNameTextValue = null;
            positionTextValue = null;
        }

        // Applies all derived values in one block; the avatar is loaded from doorHeaderPic through
        // ImageBindings.setMineIconUrl.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contactRecycler.setVisibility(contactRecyclerVisibility);
            com.meltara.quickpush.binding.ImageBindings.setMineIconUrl(this.avatarImage, storeDetailDoorHeaderPic);
            this.categoryText.setVisibility(categoryVisibility);
            this.competeTypeLayout.setVisibility(competeTypeVisibility);
            // addressText receives the first contact's name and positionText the formatted
            // position, while nameText2 gets the store name and emailText the remark.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, contactNameTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, positionTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText2, storeDetailName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, storeDetailRemark);
            // The address parts are joined with no separator; for example, province "A", city "B",
            // area "C" and street "D" give "ABCD".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, storeDetailFullAddress);
        }
        // Click listeners are attached only on a full rebind, which the constructor already
        // requests; a later setListener needs no re-attachment because the handler is read at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.shopImage.setOnClickListener(mCallback1);
            this.closeImage.setOnClickListener(mCallback3);
            this.avatarImage.setOnClickListener(mCallback2);
        }
    }

    /**
     * callbackArg_0 is the id the listener was built with (1 for shop, 2 for close, 3 for avatar),
     * and callbackArg_1 is the clicked view. Every case passes that view to the current handler's
     * onClick, and any other id matches no case and does nothing.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                com.meltara.quickpush.ui.presenter.ClickHandler listener = super.clickListener;
                boolean listenerlistenerBoolean = (listener != null);
                // A click that arrives before a handler is set, or after it has been set to null,
                // is ignored.
                if (listenerlistenerBoolean) {
                    listener.onClick(callbackArg_1);
                }
                break;
            }
            case 3: {
                com.meltara.quickpush.ui.presenter.ClickHandler listener1 = super.clickListener;
                boolean listener1listener1Boolean = (listener1 != null);
                if (listener1listener1Boolean) {
                    listener1.onClick(callbackArg_1);
                }
                break;
            }
            case 2: {
                com.meltara.quickpush.ui.presenter.ClickHandler listener2 = super.clickListener;
                boolean listener2listener2Boolean = (listener2 != null);
                if (listener2listener2Boolean) {
                    listener2.onClick(callbackArg_1);
                }
                break;
            }
        }
    }

}

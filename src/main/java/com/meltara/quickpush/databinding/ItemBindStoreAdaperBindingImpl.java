/*
 * Binds a store-selection list item. setSelectStore and setPosition store their value, set a dirty
 * bit and request a rebind, and executeBindings applies only the groups those bits cover. Bit 0x1
 * is the store, 0x2 the position, and 0x4 a full refresh that covers both. The store fills six
 * text views, including an address built from the area name and the street address, and the
 * position sets the top padding of the root layout.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.scan.model.bean.SelectStoreListBean;

public class ItemBindStoreAdaperBindingImpl extends ItemBindStoreAdaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_merchant_root, 7);
        sViewsWithIds.put(R.id.iv_bd, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemBindStoreAdaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the six bound text views at 1 to 6, and the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBindStoreAdaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class parameter order; for example, userName comes from slot 4
        // and storeName from slot 1.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags are reset on the root and the six bound text views, while merchantRoot and bdIcon
        // keep theirs.
        this.rootLayout.setTag(null);
        this.userName.setTag(null);
        this.fullAddress.setTag(null);
        this.tvDistance.setTag(null);
        this.tel.setTag(null);
        this.storeName.setTag(null);
        this.createTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4; masks 0x5 and 0x6 in executeBindings both include
                // 0x4, so both groups are rebuilt.
                mDirtyFlags = 0x4L;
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
        // Ids 15 and 25 match those the two setters pass to notifyPropertyChanged. The int cast
        // unboxes an Integer and throws NullPointerException on null.
        if (15 == variableId) {
            setSelectStore((com.meltara.quickpush.ui.scan.model.bean.SelectStoreListBean.SelectStore) variable);
        }
        else if (25 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectStore(@Nullable com.meltara.quickpush.ui.scan.model.bean.SelectStoreListBean.SelectStore SelectStore) {
        this.mSelectStore = SelectStore;
        synchronized(this) {
            // Store group bit, tested with mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position group bit, tested with mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and resets the flags under the lock, so a setter running
            // meanwhile adds bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectStoreListBean.SelectStore selectStore = mSelectStore;
        int position = mPosition;
        java.lang.String storeUserName = null;
        float rootLayoutDimension = 0f;
        java.lang.String tel = null;
        java.lang.String distance = null;
        java.lang.String storeAddress = null;
        java.lang.String storeName = null;
        boolean positionIsFirst = false;
        java.lang.String storeAreaName = null;
        java.lang.String storeAreaNameWithSpace = null;
        java.lang.String createTime = null;
        java.lang.String fullAddress = null;

        // Example: area name Downtown and address 5 Main St give fullAddress "Downtown 5 Main St".
        // Java string concatenation turns a null part, or every part of a null store, into the
        // text null.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null store these fields stay null, and TextViewBindingAdapter receives
                // null for those texts.
                if (selectStore != null) {
                    // read Store.storeName
                    storeName = selectStore.getStoreName();
                    // read Store.tel
                    tel = selectStore.getTel();
                    // read Store.createTime
                    createTime = selectStore.getCreateTime();
                    // read Store.distance
                    distance = selectStore.getDistance();
                    // read Store.areaName
                    storeAreaName = selectStore.getAreaName();
                    // read Store.userName
                    storeUserName = selectStore.getUserName();
                    // read Store.storeAddress
                    storeAddress = selectStore.getStoreAddress();
                }
                // read Store.areaName + " "
                storeAreaNameWithSpace = storeAreaName + " ";


                // read Store.areaName + " " + Store.storeAddress
                fullAddress = (storeAreaNameWithSpace) + (storeAddress);
        }
        // Position group: position 0 gives a top padding of common_margin_15, and any other
        // position gives common_margin_0.
        if ((dirtyFlags & 0x6L) != 0) {

                // read position == 0
                positionIsFirst = (position) == (0);
            if (((dirtyFlags & 0x6L) != 0)) {
                if (positionIsFirst) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read position == 0 ? @dimen/common_margin_15 : @dimen/common_margin_0
                if (positionIsFirst) {
                    rootLayoutDimension = rootLayout.getResources().getDimension(R.dimen.common_margin_15);
                }
                else {
                    rootLayoutDimension = rootLayout.getResources().getDimension(R.dimen.common_margin_0);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Sets the top padding, not a margin, on rootLayout; setSelectStore alone leaves it
            // unchanged.
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, rootLayoutDimension);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Store group: userName gets the store's user name, and fullAddress gets the combined
            // area and address.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, storeUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullAddress, fullAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, distance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tel, tel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, storeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, createTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

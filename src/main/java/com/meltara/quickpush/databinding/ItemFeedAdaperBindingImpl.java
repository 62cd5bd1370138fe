/*
 * Fills one row from a WaitListBean.X item. It shows the user name, phone, store name, creation
 * time and a combined address, plus an online-status view whose visibility and content follow the
 * item's isOnline value. setItem sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears those bits under the lock and redraws every view when either bit is set. Higher
 * bits are set only in the local copy during binding, where they gate later steps.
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
import com.meltara.quickpush.ui.work.model.bean.WaitListBean;

public class ItemFeedAdaperBindingImpl extends ItemFeedAdaperBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Views found by id fill slots 7 to 13. Slots 0 to 6 come from layout tags, giving the 14
        // slots mapped below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bd, 7);
        sViewsWithIds.put(R.id.tv_auth_bind_status, 8);
        sViewsWithIds.put(R.id.tv_open_status, 9);
        sViewsWithIds.put(R.id.iv_account_tip, 10);
        sViewsWithIds.put(R.id.iv_phone_tip, 11);
        sViewsWithIds.put(R.id.iv_address_tip, 12);
        sViewsWithIds.put(R.id.content_layout, 13);
    }
    
    private long mDirtyFlags = -1L;
    
    public ItemFeedAdaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    
    private ItemFeedAdaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the ItemFeedAdaperBinding constructor, not slot order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[13]
        );
        // Only the seven tagged views, slots 0 to 6, get their tags cleared. The id-only views in
        // slots 7 to 13 are just stored.
        this.constraintRoot.setTag(null);
        this.userNameText.setTag(null);
        this.storeAddressText.setTag(null);
        this.telText.setTag(null);
        this.storeNameText.setTag(null);
        this.createTimeText.setTag(null);
        this.onlineStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes every 0x3 test below, so a full rebind redraws the whole row.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is recognised. Its value replaces the current item even when it is null.
        if (15 == variableId) {
            setItem((WaitListBean.X) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setItem(@Nullable WaitListBean.X item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setter that runs during binding
            // queues a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIsOnline = 0;
        String itemAreaName = null;
        boolean itemIsOnlineNotOne = false;
        WaitListBean.X item = this.item;
        
        String itemAreaNameStoreAddress = null;
        boolean itemIsOnline1Int0 = false;
        java.lang.Integer itemIsOnline1 = null;
        String itemStoreName = null;
        String itemTel = null;
        String itemCreateTime = null;
        String itemUserName = null;
        
        if ((dirtyFlags & 0x3L) != 0) {
            
            if (item != null) {
                itemStoreName = item.getStoreName();
                itemTel = item.getTel();
                itemCreateTime = item.getCreateTime();
                itemAreaName = item.getAreaName();
                itemUserName = item.getUserName();
                itemAreaNameStoreAddress = item.getStoreAddress();
                itemIsOnline1 = item.isOnline();
            }
            
            // The address is built as areaName, a space, then storeAddress. For example, "North"
            // and "Main St 3" give "North Main St 3". A null part is joined as the text "null", so
            // a null item yields "null null".
            itemAreaName = itemAreaName + " ";
            
            itemIsOnline1Int0 = itemIsOnline1 != null;
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 records a non-null isOnline in the local flags and gates the comparison with
                // 1 below. 0x4 records null.
                if (itemIsOnline1Int0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // safeUnbox turns a null isOnline into 0, so setOnlineStatus receives 0 in that case.
            itemIsOnline = ViewDataBinding.safeUnbox(itemIsOnline1);
            
            itemAreaName = itemAreaName + itemAreaNameStoreAddress;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This stays false when isOnline is null, because bit 0x8 is then unset. For example,
            // isOnline 0 gives true and VISIBLE, 1 gives false and GONE, and null gives GONE.
            itemIsOnlineNotOne = itemIsOnline != 1;
        }
        
        // the online status is shown only for a known state other than 1
        int onlineStatusVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean showOnlineStatus = itemIsOnline1Int0 ? itemIsOnlineNotOne : false;
            if (showOnlineStatus) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            
            onlineStatusVisibility = showOnlineStatus ? View.VISIBLE : View.GONE;
        }
        
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.userNameText, itemUserName);
            TextViewBindingAdapter.setText(this.storeAddressText, itemAreaName);
            TextViewBindingAdapter.setText(this.telText, itemTel);
            TextViewBindingAdapter.setText(this.storeNameText, itemStoreName);
            TextViewBindingAdapter.setText(this.createTimeText, itemCreateTime);
            this.onlineStatusText.setVisibility(onlineStatusVisibility);
            // For a null isOnline the adapter receives 0, but the view has already been set to
            // GONE on the line above.
            TextBindingAdapter.setOnlineStatus(this.onlineStatusText, itemIsOnline);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }
}

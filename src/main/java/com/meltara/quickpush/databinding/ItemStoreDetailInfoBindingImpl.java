/*
 * Binds one StoreBean to a store-detail row: user name, area plus address, phone, store name,
 * creation time and an online-status label. There is one variable, so the flag bits only separate
 * a storeBean change (0x1) from invalidate-all (0x2), and both trigger the same full pass.
 * executeBindings reads every getter once when the bean is non-null and works out whether the
 * status label is visible from isOnline(). It then writes all six views together.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.ui.merchant.model.bean.StoreBean;

public class ItemStoreDetailInfoBindingImpl extends ItemStoreDetailInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the two views that are not bound get id entries, at slots 7 and 8. Slot 0 is the root,
     * and slots 1 to 6 are the bound text views reached through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bd, 7);
        sViewsWithIds.put(R.id.tv_open_status, 8);
    }

    // dirty bits: 0x1 storeBean, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ItemStoreDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indices 0 through 8 used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemStoreDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the superclass constructor's parameters; for example, bindings[7]
        // is the ImageView and bindings[1] is the first TextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.userNameText.setTag(null);
        this.addressText.setTag(null);
        this.telText.setTag(null);
        this.storeNameText.setTag(null);
        this.createTimeText.setTag(null);
        this.onlineStatusText.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending 0x1 bit, which is harmless because
                // every branch tests 0x3 and so runs anyway.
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
        // Only variable id 15 is accepted; every other id returns false.
        if (15 == variableId) {
            setStoreBean((StoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreBean(@Nullable StoreBean StoreBean) {
        this.storeBean = StoreBean;
        synchronized(this) {
            // ORs the bean bit and schedules a rebind; several calls before the pass collapse into
            // one update that uses the last bean set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass mark the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        java.lang.String storeBeanStoreName = null;
        java.lang.String storeBeanTel = null;
        java.lang.String storeBeanCreateTimeGet = null;
        java.lang.String storeBeanAreaNameGet = null;
        java.lang.String storeBeanUserNameGet = null;
        java.lang.String storeBeanStoreAddressGet = null;
        java.lang.Integer storeBeanIsOnline = null;
        java.lang.String storeBeanAreaNameStoreAddress = null;
        boolean storeBeanIsOnlineNotNull = false;
        int storeBeanIsOnlineInt = 0;
        boolean storeBeanIsOnlineNotOne = false;
        boolean showOnlineStatus = false;
        int androidVisibilityInt = 0;
        StoreBean storeBean = this.storeBean;

        // Also builds the address as areaName + " " + storeAddress. Java concatenation prints a
        // null part as "null", so a null bean gives "null null".
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves every string null and isOnline null; safeUnbox then turns
                // that null into 0.
                if (storeBean != null) {
                    // read storeBean.storeName
                    storeBeanStoreName = storeBean.getStoreName();
                    // read storeBean.tel
                    storeBeanTel = storeBean.getTel();
                    // read storeBean.createTime
                    storeBeanCreateTimeGet = storeBean.getCreateTime();
                    // read storeBean.areaName
                    storeBeanAreaNameGet = storeBean.getAreaName();
                    // read storeBean.userName
                    storeBeanUserNameGet = storeBean.getUserName();
                    // read storeBean.storeAddress
                    storeBeanStoreAddressGet = storeBean.getStoreAddress();
                    // read storeBean.isOnline()
                    storeBeanIsOnline = storeBean.isOnline();
                }

                // read (storeBean.isOnline()) != (null)
                storeBeanIsOnlineNotNull = storeBeanIsOnline != null;
                // read safeUnbox(storeBean.isOnline())
                storeBeanIsOnlineInt = ViewDataBinding.safeUnbox(storeBeanIsOnline);

                // The 0x8 and 0x4 bits record whether isOnline() was non-null, and 0x8 gates the
                // comparison just below.
                if ((dirtyFlags & 0x3L) != 0L) {

                        if (storeBeanIsOnlineNotNull) {
                                // is true
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                // is false
                                dirtyFlags |= 0x4L;
                        }
                }

                // read storeBean.areaName + ' ' + storeBean.storeAddress
                storeBeanAreaNameStoreAddress = storeBeanAreaNameGet + " " + storeBeanStoreAddressGet;
        }
        // Compared only when isOnline() was non-null, so the 0 from unboxing null is never tested.
        // For example, 0 makes the label visible, while 1 or null hides it.
        if ((dirtyFlags & 0x8L) != 0) {

                // read safeUnbox(storeBean.isOnline()) != 1
                storeBeanIsOnlineNotOne = storeBeanIsOnlineInt != 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // shown only when isOnline() is set and is not 1
                showOnlineStatus = storeBeanIsOnlineNotNull ? storeBeanIsOnlineNotOne : false;

                // The 0x20 and 0x10 bits record the visibility choice; nothing later reads them.
                if ((dirtyFlags & 0x3L) != 0L) {

                        if (showOnlineStatus) {
                                // is true
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                // is false
                                dirtyFlags |= 0x10L;
                        }
                }
                // GONE takes the label out of the layout rather than just hiding it.
                androidVisibilityInt = showOnlineStatus ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each setText runs on every bean change, so a null bean clears all five texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, storeBeanUserNameGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, storeBeanAreaNameStoreAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telText, storeBeanTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, storeBeanStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, storeBeanCreateTimeGet);
            this.onlineStatusText.setVisibility(androidVisibilityInt);
            // Receives the unboxed status, which is 0 when isOnline() was null; the label is
            // already GONE in that case.
            TextBindingAdapter.setOnlineStatus(this.onlineStatusText, storeBeanIsOnlineInt);
        }
    }
}

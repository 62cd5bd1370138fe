/*
 * Binds one store search result onto a constraint layout row: user name, phone, store name,
 * creation time, an address line built from area and street, and an online-status label.
 * setSearchStoreInfo stores the result and sets dirty bit 0x1, invalidateAll sets 0x2, and either
 * call schedules a rebind. executeBindings takes and clears the flags under the lock and reads
 * every getter once. It then works out the status label's visibility from isOnline() in two gated
 * steps before writing all views. The constructor builds a sixteen-slot view array once and passes
 * views on by fixed position.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.ui.work.model.bean.SearchStoreBean;

public class SearchStoreItemBinding2 extends ItemStoreAdaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views 7 to 15 are found by id and only handed to the superclass. Nothing in this class
        // binds data to them, unlike slots 1 to 6, which executeBindings writes.
        sViewsWithIds.put(R.id.ll_tip_container, 7);
        sViewsWithIds.put(R.id.tv_search_title, 8);
        sViewsWithIds.put(R.id.cl_merchant_root, 9);
        sViewsWithIds.put(R.id.iv_bd, 10);
        sViewsWithIds.put(R.id.tv_auth_bind_status, 11);
        sViewsWithIds.put(R.id.tv_open_status, 12);
        sViewsWithIds.put(R.id.iv_account_tip, 13);
        sViewsWithIds.put(R.id.iv_phone_tip, 14);
        sViewsWithIds.put(R.id.iv_address_tip, 15);
    }

    // dirty bits: 0x1 searchStoreInfo, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public SearchStoreItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 for the root, 1 to 6 for the bound text views, and 7 to 15 for the
        // id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchStoreItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to the superclass constructor by position, so the index order here must
        // match its parameter order. Zero local fields means no observable is watched and
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the six text views that executeBindings writes.
        this.mRootLayout.setTag(null);
        this.userNameText.setTag(null);
        this.addressText.setTag(null);
        this.telText.setTag(null);
        this.storeNameText.setTag(null);
        this.createTimeText.setTag(null);
        this.onlineStatusText.setTag(null);
        setRootTag(root);
        // The first full pass fills every view, even while searchStoreInfo is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags, so the 0x2 bit alone forces a full rebind in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flags
            // start non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is handled. The value is cast to SearchStoreBean.X, so a non-null object of
        // another type throws ClassCastException.
        if (15 == variableId) {
            setSearchStoreInfo((SearchStoreBean.X) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchStoreInfo(@Nullable SearchStoreBean.X SearchStoreInfo) {
        // The value is stored before flagging, so the scheduled pass reads whichever value was set
        // last.
        this.searchStoreInfo = SearchStoreInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners receive id 15, the same id that setVariable accepts.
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
        // The snapshot and the reset happen together under the setters' lock, so a change that
        // arrives mid-pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        SearchStoreBean.X searchStoreInfo = this.searchStoreInfo;
        java.lang.String searchStoreInfoStoreName0 = null;
        java.lang.String searchStoreInfoTelGet = null;
        java.lang.String searchStoreInfoCreateTimeGet = null;
        java.lang.String searchStoreInfoAreaNameGet = null;
        java.lang.String searchStoreInfoUserNameGet = null;
        java.lang.String searchStoreInfoStoreAddressGet = null;
        java.lang.Integer searchStoreInfoIsOnlineGetInt = null;
        java.lang.String androidStringStoreOnlineInt = null;
        boolean searchStoreInfoIsOnlineNotNull = false;
        int searchStoreInfoIsOnlineGet = 0;
        boolean searchStoreInfoIsOnlineNotOne = false;
        boolean showOnlineStatus = false;
        int androidVisibilityInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null result every string stays null and isOnline() counts as absent,
                // which later hides the status label.
                if (searchStoreInfo != null) {
                    // read searchStoreInfo.storeName
                    searchStoreInfoStoreName0 = searchStoreInfo.getStoreName();
                    // read searchStoreInfo.tel
                    searchStoreInfoTelGet = searchStoreInfo.getTel();
                    // read searchStoreInfo.createTime
                    searchStoreInfoCreateTimeGet = searchStoreInfo.getCreateTime();
                    // read searchStoreInfo.areaName
                    searchStoreInfoAreaNameGet = searchStoreInfo.getAreaName();
                    // read searchStoreInfo.userName
                    searchStoreInfoUserNameGet = searchStoreInfo.getUserName();
                    // read searchStoreInfo.storeAddress
                    searchStoreInfoStoreAddressGet = searchStoreInfo.getStoreAddress();
                    // read searchStoreInfo.isOnline()
                    searchStoreInfoIsOnlineGetInt = searchStoreInfo.isOnline();
                }

            // The address line is formatted on every full or bean-driven pass through
            // clue_list_product_name, read from the address view's resources. For a null result,
            // both the area and the address arguments are null.
            androidStringStoreOnlineInt = this.addressText.getResources().getString(R.string.clue_list_product_name, searchStoreInfoAreaNameGet, searchStoreInfoStoreAddressGet);

                // read (searchStoreInfo.isOnline()) != (null)
                searchStoreInfoIsOnlineNotNull = searchStoreInfoIsOnlineGetInt != null;
                // read safeUnbox(searchStoreInfo.isOnline())
                searchStoreInfoIsOnlineGet = ViewDataBinding.safeUnbox(searchStoreInfoIsOnlineGetInt);

                // isOnline() returns a boxed Integer, so whether it is present is recorded before
                // safeUnbox turns null into 0. Bit 0x8 marks a present value and enables the
                // comparison below; bit 0x4 marks an absent one.
                if ((dirtyFlags & 0x3L) != 0L) {

                        if (searchStoreInfoIsOnlineNotNull) {
                                // is true
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                // is false
                                dirtyFlags |= 0x4L;
                        }
                }
        }
        // Example: isOnline() 0 gives true and 1 gives false. When the value is absent this block
        // is skipped and the flag stays false.
        if ((dirtyFlags & 0x8L) != 0) {

                // read safeUnbox(searchStoreInfo.isOnline()) != 1
                searchStoreInfoIsOnlineNotOne = searchStoreInfoIsOnlineGet != 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // shown only when isOnline() is set and is not 1
                showOnlineStatus = searchStoreInfoIsOnlineNotNull ? searchStoreInfoIsOnlineNotOne : false;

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
                // Traced: a null isOnline() gives false and GONE, 1 gives false and GONE, and 0
                // gives true and VISIBLE.
                androidVisibilityInt = showOnlineStatus ? View.VISIBLE : View.GONE;
        }
        // Each pass with 0x1 or 0x2 writes all seven outputs together; the id-mapped views are
        // never touched.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, searchStoreInfoUserNameGet);
            // The address view receives the combined area-and-address string, not a raw field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, androidStringStoreOnlineInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telText, searchStoreInfoTelGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, searchStoreInfoStoreName0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, searchStoreInfoCreateTimeGet);
            // Visibility is set before the label's content. The adapter still receives 0 when
            // isOnline() is null, because safeUnbox has already replaced the null.
            this.onlineStatusText.setVisibility(androidVisibilityInt);
            TextBindingAdapter.setOnlineStatus(this.onlineStatusText, searchStoreInfoIsOnlineGet);
        }
    }
}

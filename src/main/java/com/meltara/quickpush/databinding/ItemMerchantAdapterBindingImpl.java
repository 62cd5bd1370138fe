/*
 * Binds a merchant result to an item layout, showing its user name and creation time in two text
 * views. The constructor maps the inflated layout into an array of views, passes them to the base
 * class, then marks everything dirty. setMerchant and invalidateAll record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and, when either bit is set, reads both getters and writes both texts.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.work.model.bean.SearchMerchantBean;

public class ItemMerchantAdapterBindingImpl extends ItemMerchantAdapterBinding  {

    // include
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    // sparseViews
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the array built by mapBindings. Slots 3 to 12 come from
        // here; slot 0 is the root, and slots 1 and 2, both cast to TextView, have no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tv_search_title, 4);
        sViewsWithIds.put(R.id.cl_merchant_root, 5);
        sViewsWithIds.put(R.id.iv_bd, 6);
        sViewsWithIds.put(R.id.tv_open_status, 7);
        sViewsWithIds.put(R.id.iv_auth_status, 8);
        sViewsWithIds.put(R.id.iv_name_status, 9);
        sViewsWithIds.put(R.id.iv_bind_status, 10);
        sViewsWithIds.put(R.id.iv_store_status, 11);
        sViewsWithIds.put(R.id.iv_merchant_status, 12);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout10;

    public ItemMerchantAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 must exceed the highest slot read, 12, or the cast of bindings[12] would
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMerchantAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[10]
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[12]
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[9]
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // binding数据
        this.rootLayout10 = (android.support.constraint.ConstraintLayout) bindings[0];
        // This class never assigns userName or createTime itself, so these calls rely on the super
        // call having run first. After mapping, the tags on the root and on both bound text views
        // are cleared.
        this.rootLayout10.setTag(null);
        this.userName.setTag(null);
        this.createTime.setTag(null);
        setRootTag(root);

        // invalidateAll
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them, so the all-ones start value
                // becomes 0x2, the bit that forces every expression to be read again.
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
        // Only id 15 is accepted, the same id setMerchant reports through notifyPropertyChanged;
        // any other id returns false and stores nothing.
        if (15 == variableId) {
            setMerchant((SearchMerchantBean.UnsubmitMerchantResult) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMerchant(@Nullable SearchMerchantBean.UnsubmitMerchantResult merchant) {
        this.merchant = merchant;
        synchronized(this) {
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
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass keeps its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String merchantCreateTime = null;
        java.lang.String merchantUserName = null;
        com.meltara.quickpush.ui.work.model.bean.SearchMerchantBean.UnsubmitMerchantResult merchant = this.merchant;

        // Mask 0x3 tests both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the texts are written; after only setMerchant the result is 1; with 0 nothing runs. A
        // null merchant leaves both strings null, and null is bound to both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (merchant != null) {
                    // read merchant.createTime
                    merchantCreateTime = merchant.getCreateTime();
                    // read merchant.userName
                    merchantUserName = merchant.getUserName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, merchantUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, merchantCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): merchant
        flag 1 (0x2L): null
    flag mapping end*/
}

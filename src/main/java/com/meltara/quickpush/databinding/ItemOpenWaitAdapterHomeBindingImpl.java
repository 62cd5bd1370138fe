/*
 * Binds a StoreListBean.X value to an item layout, putting its user name and creation time into
 * two text views while the other mapped views are only handed to the base class. Construction maps
 * the views, passes them to the base constructor and invalidates everything. setStore raises bit
 * 0x1 and requests a rebind, and executeBindings consumes the pending bits in one locked step
 * before writing the texts.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.work.model.bean.StoreListBean;

public class ItemOpenWaitAdapterHomeBindingImpl extends ItemOpenWaitAdapterHomeBinding  {

    // include
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    // sparseViews
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views 3 to 9 are located by id. The root in slot 0 and the two text views in slots
        // 1 and 2 have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bd, 3);
        sViewsWithIds.put(R.id.tv_open_status, 4);
        sViewsWithIds.put(R.id.iv_auth_status, 5);
        sViewsWithIds.put(R.id.iv_name_status, 6);
        sViewsWithIds.put(R.id.iv_bind_status, 7);
        sViewsWithIds.put(R.id.iv_store_status, 8);
        sViewsWithIds.put(R.id.iv_merchant_status, 9);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemOpenWaitAdapterHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 10 slots, one more than the highest index cast below, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOpenWaitAdapterHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[7]
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[9]
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[6]
            , (com.meltara.quickpush.widge.view.StepSmallView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // binding数据
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userName.setTag(null);
        this.createTime.setTag(null);
        // Runs after the views are assigned; setRootTag links this binding to the root view so it
        // can be fetched from that view later.
        setRootTag(root);

        // invalidateAll
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops any pending 0x1 bit and leaves only 0x2. executeBindings treats this the
                // same as a changed store, since both bits fall under mask 0x3.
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
        // A value passed under id 15 must be a StoreListBean.X or null, or the cast throws
        // ClassCastException; other ids are refused with false.
        if (15 == variableId) {
            setStore((StoreListBean.X) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable StoreListBean.X store) {
        this.store = store;
        synchronized(this) {
            // The field is set before the bit is raised under the lock. executeBindings reads the
            // bits under the same lock, so it sees the new store.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so no observable field can
        // report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeCreateTime = null;
        com.meltara.quickpush.ui.work.model.bean.StoreListBean.X store = this.store;
        java.lang.String storeUserName = null;

        // With flags 0x1 or 0x2, dirtyFlags & 0x3 is non-zero and both texts are rewritten; a null
        // store writes null to both.
        if ((dirtyFlags & 0x3L) != 0) {



                if (store != null) {
                    // read store.createTime
                    storeCreateTime = store.getCreateTime();
                    // read store.userName
                    storeUserName = store.getUserName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, storeUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, storeCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}

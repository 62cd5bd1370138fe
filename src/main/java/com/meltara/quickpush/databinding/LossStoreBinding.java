/*
 * Fills a loss-store card from LossStoreData: last month's amount is written to storeCountText
 * through TextBindingAdapter.setAmount, and the store total goes to countText as a decimal string.
 * setLossStoreData stores the value, sets a dirty bit under the lock and requests a rebind.
 * executeBindings then takes the bits and, if any are set, refreshes both texts together. This
 * binding does no click handling.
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
import com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean;

public class LossStoreBinding extends AbstractLossStoreBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views without binding expressions to their slots in the mapBindings array.
        // Slots 0 to 2 are found by binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_data_center_data, 3);
        sViewsWithIds.put(R.id.tv_historic_store_data, 4);
        sViewsWithIds.put(2131296963, 5);
        sViewsWithIds.put(R.id.tv_historic_store, 6);
        sViewsWithIds.put(R.id.tv_historic_store_number1, 7);
        sViewsWithIds.put(R.id.center_view, 8);
        sViewsWithIds.put(2131297913, 9);
        sViewsWithIds.put(R.id.tv_historic_money_number1, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LossStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LossStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storeCountText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial bit 0x2 is set, and it lies within the 0x3 mask. The first pass
            // therefore shows 0 and "0" even if no data has been set.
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
        // Only id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setLossStoreData((DataCenterBean.LossStoreData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLossStoreData(@Nullable DataCenterBean.LossStoreData lossStoreData) {
        this.lossStoreData = lossStoreData;
        synchronized (this) {
            // Bit 0x1 marks the data as changed. Repeated calls before the rebind runs merge into
            // a single pass.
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
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter running during this pass
            // then raises a new bit for the next pass rather than having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataCenterBean.LossStoreData lossStoreData = this.lossStoreData;
        int lossStoreDataStoreTotal = 0;
        String lossStoreDataStoreTotalJavaAO = null;
        double lossStoreDataLastMonthAmount = 0;

        // Mask 0x3 covers both the data bit and the initial bit. For example, a lastMonthAmount of
        // 1500.5 and a storeTotal of 3 give setAmount(storeCountText, 1500.5) and countText "3",
        // while a null value gives 0 and "0".
        if ((dirtyFlags & 0x3L) != 0) {


            if (lossStoreData != null) {
                // read lossStoreData.getStoreTotal()
                lossStoreDataStoreTotal = lossStoreData.getStoreTotal();
                // read lossStoreData.getLastMonthAmount()
                lossStoreDataLastMonthAmount = lossStoreData.getLastMonthAmount();
            }


            // read String.valueOf(lossStoreDataStoreTotal)
            lossStoreDataStoreTotalJavaAO = String.valueOf(lossStoreDataStoreTotal);
        }
        // Both texts depend on the same bits, so they are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setAmount(this.storeCountText, lossStoreDataLastMonthAmount);
            TextViewBindingAdapter.setText(this.countText, lossStoreDataStoreTotalJavaAO);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): lossStoreData
        flag 1 (0x2L): null
    flag mapping end*/
}

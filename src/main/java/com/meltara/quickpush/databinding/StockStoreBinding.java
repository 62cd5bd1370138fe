/*
 * Fills a stock-store card from StockStoreData: the current month amount goes into storeCountText
 * through TextBindingAdapter.setAmount, and the store total goes into countText as a decimal
 * string. The setter stores the value, sets a dirty bit under the lock and requests a rebind.
 * executeBindings takes and clears the bits and refreshes both texts when any are set. The root
 * layout is kept by the superclass in its public rootLayout field, so this class holds no separate
 * field for it.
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

public class StockStoreBinding extends AbstractStockStoreBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views without binding expressions to their slots; slots 0 to 2 come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_data_center_data, 3);
        sViewsWithIds.put(R.id.tv_historic_store_data, 4);
        sViewsWithIds.put(2131296939, 5);
        sViewsWithIds.put(R.id.tv_historic_store, 6);
        sViewsWithIds.put(R.id.tv_historic_store_number1, 7);
        sViewsWithIds.put(R.id.center_view, 8);
        sViewsWithIds.put(2131297913, 9);
        sViewsWithIds.put(R.id.tv_historic_money_number1, 10);
    }

    public StockStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StockStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed up as rootLayout, so it is already set for
        // the tag reset that follows.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ConstraintLayout) bindings[0]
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
            // The initial bit 0x2 lies within the 0x3 mask, so the first pass shows 0 and "0" even
            // without data.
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
        // Any id other than 15 returns false and leaves the binding unchanged.
        if (15 == variableId) {
            setStockStoreData((DataCenterBean.StockStoreData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStockStoreData(@Nullable DataCenterBean.StockStoreData stockStoreData) {
        this.stockStoreData = stockStoreData;
        synchronized (this) {
            // Setting the bit under the lock keeps it from racing with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the constructor passed 0 local
        // fields to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataCenterBean.StockStoreData storeData = this.stockStoreData;
        double currentMonthAmount = 0;
        int storeDataStoreTotal = 0;
        String stockStoreDataStoreTotalJavaAO = null;

        // For example, a currentMonthAmount of 820.0 and a storeTotal of 7 give
        // setAmount(storeCountText, 820.0) and countText "7". With null data the texts get 0 and
        // "0".
        if ((dirtyFlags & 0x3L) != 0) {


            if (storeData != null) {
                // read storeData.getCurrentMonthAmount()
                currentMonthAmount = storeData.getCurrentMonthAmount();
                // read storeData.getStoreTotal()
                storeDataStoreTotal = storeData.getStoreTotal();
            }


            // read String.valueOf(storeDataStoreTotal)
            stockStoreDataStoreTotalJavaAO = String.valueOf(storeDataStoreTotal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setAmount(this.storeCountText, currentMonthAmount);
            TextViewBindingAdapter.setText(this.countText, stockStoreDataStoreTotalJavaAO);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): stockStoreData
        flag 1 (0x2L): null
    flag mapping end*/
}

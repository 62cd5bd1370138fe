/*
 * Fills an activity-store card from ActivityStoreData: the current month amount goes into
 * storeCountText through TextBindingAdapter.setAmount, and the store total goes into countText as
 * a decimal string. Each setter records its value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings later takes and clears the bits and updates only the views
 * that depend on them. Clicks on the root layout go through a PositionClickListener to
 * onItemClick, which forwards the view to whatever ClickHandler is set at that moment.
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
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class ActivityStoreBinding extends AbstractActivityStoreBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views without binding expressions to their slots in the array that
        // mapBindings fills. Slots 0 to 2 are not listed because those views are found through
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_data_center_data, 3);
        sViewsWithIds.put(R.id.tv_historic_store_data, 4);
        sViewsWithIds.put(2131296870, 5);
        sViewsWithIds.put(R.id.tv_historic_store, 6);
        sViewsWithIds.put(R.id.tv_historic_store_number1, 7);
        sViewsWithIds.put(R.id.center_view, 8);
        sViewsWithIds.put(2131297913, 9);
        sViewsWithIds.put(R.id.tv_historic_money_number1, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;

    public ActivityStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, one for each index from 0 to 10 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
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
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // invalidate flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial bit 0x4 is set, and it falls inside both masks in executeBindings.
            // The first pass therefore attaches the click listener and fills the texts with
            // defaults even when no data has been set.
            mDirtyFlags = 0x4L;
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
        // Ids other than 15 and 16 return false, so the caller knows this layout has no such
        // variable.
        if (15 == variableId) {
            setActivityStoreData((DataCenterBean.ActivityStoreData) variable);
        } else if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityStoreData(@Nullable DataCenterBean.ActivityStoreData storeData) {
        this.storeData = storeData;
        synchronized (this) {
            // Bit 0x1 marks the two texts stale but does not touch the click listener, which is
            // attached only on the initial pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 is in neither mask of executeBindings, so the rebind pass this triggers
            // changes no view. The new handler is picked up when onItemClick reads the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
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
            // The flags are taken and cleared under the lock. A setter that runs during this pass
            // then marks a change for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataCenterBean.ActivityStoreData storeData = this.storeData;
        ClickHandler clickHandler = this.clickHandler;
        double currentMonthAmount = 0;
        int storeDataStoreTotal = 0;
        String activityStoreDataStoreTotalJavaAO = null;

        // Mask 0x5 covers the data bit and the initial bit. For example, a null storeData after
        // invalidateAll gives an amount of 0 and countText "0", and a storeTotal of 12 gives "12".
        if ((dirtyFlags & 0x5L) != 0) {


            if (storeData != null) {
                // read storeData.getCurrentMonthAmount()
                currentMonthAmount = storeData.getCurrentMonthAmount();
                // read storeData.getStoreTotal()
                storeDataStoreTotal = storeData.getStoreTotal();
            }


            // read String.valueOf(storeDataStoreTotal)
            activityStoreDataStoreTotalJavaAO = String.valueOf(storeDataStoreTotal);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextBindingAdapter.setAmount(this.storeCountText, currentMonthAmount);
            TextViewBindingAdapter.setText(this.countText, activityStoreDataStoreTotalJavaAO);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // clickHandler
        ClickHandler clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            // The position passed to this callback is unused; only the clicked view is forwarded.
            // A null handler turns the click into a no-op.
            clickHandler.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): activityStoreData
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a screen layout to a DataCenterBean and a ClickHandler, and passes binding work on to four
 * included item layouts. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind; executeBindings later takes and clears those bits under the object's lock, then updates
 * only the views whose bits were set. Store totals and amounts from the bean's newStoreData fill
 * four text views and decide whether mLayoutBusinessAssistant is shown. Four views share this
 * object as their PositionClickListener callback, and onItemClick sends every click to the current
 * ClickHandler.
 */
package com.meltara.quickpush.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.listener.PositionClickListener;

public class FragmentMyDataBindingImpl extends FragmentMyDataBinding implements PositionClickListener.ItemClickCallback{
    /**
     * Describes which layouts are included and where they sit; it is built once in the static
     * block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes
            ;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 33 slots must match the array size passed to mapBindings in the public constructor,
        // because the private constructor reads indexes up to 32.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Inside the view at slot 1, the four item layouts are placed in slots 11 to 14, in the
        // same order as their names and layout ids, and the private constructor casts those slots
        // to the four included binding types.
        sIncludes.setIncludes(1, 
            new String[] {"item_data_center_historic", "item_data_center_order", "item_data_center_activity", "item_data_center_loss"},
            new int[] {11, 12, 13, 14},
            new int[] {com.meltara.quickpush.R.layout.item_data_center_historic, com.meltara.quickpush.R.layout.item_data_center_order, com.meltara.quickpush.R.layout.item_data_center_activity, com.meltara.quickpush.R.layout.item_data_center_loss});
        // Maps view ids to binding slots 15 to 32, so mapBindings can place views that carry an id
        // but no binding expression; some keys are raw numbers rather than R.id constants.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298214, 15);
        sViewsWithIds.put(R.id.swipeRefresh, 16);
        sViewsWithIds.put(2131296404, 17);
        sViewsWithIds.put(R.id.ll_month_add_store, 18);
        sViewsWithIds.put(R.id.tv_month_add_store, 19);
        sViewsWithIds.put(R.id.tv_day_add_store1, 20);
        sViewsWithIds.put(R.id.tv_day_add_store2, 21);
        sViewsWithIds.put(R.id.tv_day_add_money_tip, 22);
        sViewsWithIds.put(R.id.tv_day_add_money1, 23);
        sViewsWithIds.put(R.id.view_center_line, 24);
        sViewsWithIds.put(R.id.tv_mouth_add_money_tip, 25);
        sViewsWithIds.put(R.id.tv_mouth_add_money1, 26);
        sViewsWithIds.put(R.id.cl_bubble, 27);
        sViewsWithIds.put(2131297981, 28);
        sViewsWithIds.put(R.id.iv_msg, 29);
        sViewsWithIds.put(R.id.text_ip_address, 30);
        sViewsWithIds.put(R.id.text_show, 31);
        sViewsWithIds.put(R.id.bt_switch, 32);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * The four callbacks are PositionClickListener instances on this object, told apart only by
     * the position given in the constructor.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Runs mapBindings over the root view first, so the private constructor receives a filled
     * 33-slot array of views and included bindings.
     */
    public FragmentMyDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super matches the four local field ids that onFieldChange handles, one for
     * each included binding.
     */
    private FragmentMyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[32]
            , (android.view.View) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[27]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (com.meltara.quickpush.databinding.AbstractActivityStoreBinding) bindings[13]
            , (com.meltara.quickpush.databinding.AbstractStockStoreBinding) bindings[11]
            , (com.meltara.quickpush.databinding.AbstractLossStoreBinding) bindings[14]
            , (com.meltara.quickpush.databinding.AbstractSweepOrderBinding) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[15]
            );
        // Clears the tags that mapBindings used to find these bound views, so the tags no longer
        // hold binding markers.
        this.mLayoutBusinessAssistant.setTag(null);
        this.mLayoutEquipment.setTag(null);
        this.mLayoutMyHardware.setTag(null);
        this.mImageArrowOne.setTag(null);
        this.mImageArrowTwo.setTag(null);
        // Slots 0 and 1 are kept here rather than in the superclass; slot 1 is the layout that
        // holds the four included item layouts.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mTextOne.setTag(null);
        this.mTextTwo.setTag(null);
        this.mTextFive.setTag(null);
        this.mTextTen.setTag(null);
        // Sets the binding tag on the root view, so the root can later be matched back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Marks everything dirty as the last step of construction, after all fields and callbacks
        // exist, so the first executeBindings sets listeners and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only 0x40 rather than ORing it in; 0x40 alone passes
                // both the 0x50 text check and the 0x40 listener check in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // Each included binding is invalidated too, so a full rebind also refreshes the four item
        // layouts.
        itemDataCenterHistoric.invalidateAll();
        itemDataCenterOrder.invalidateAll();
        itemDataCenterActivity.invalidateAll();
        itemDataCenterLoss.invalidateAll();
        // Schedules executeBindings rather than running it now, so several changes can be handled
        // in one pass.
        requestRebind();
    }

    /**
     * Reports true if this binding or any of the four included bindings still has work; the flags
     * are read under the lock that executeBindings uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDataCenterHistoric.hasPendingBindings()) {
            return true;
        }
        if (itemDataCenterOrder.hasPendingBindings()) {
            return true;
        }
        if (itemDataCenterActivity.hasPendingBindings()) {
            return true;
        }
        if (itemDataCenterLoss.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for ids 15 and 16. Any other id leaves the state unchanged and returns
     * false. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setDataCenterBean((com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean) variable);
        }
        else if (16 == variableId) {
            setClickHandler((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 makes the next executeBindings recompute all bean-driven text and the visibility of
     * mLayoutBusinessAssistant. A null bean shows zeros.
     */
    @Override
    public void setDataCenterBean(@Nullable com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean DataCenterBean) {
        this.mDataCenterBean = DataCenterBean;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and resets mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is not checked in executeBindings: onItemClick reads mClickHandler at click time,
     * so a new handler takes effect without rebinding views.
     */
    public void setClickHandler(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Passes the owner to the four included bindings as well, so their lifecycle-aware data
     * follows the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemDataCenterHistoric.setLifecycleOwner(lifecycleOwner);
        itemDataCenterOrder.setLifecycleOwner(lifecycleOwner);
        itemDataCenterActivity.setLifecycleOwner(lifecycleOwner);
        itemDataCenterLoss.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 map to the order, historic, activity and loss bindings. Each handler
     * only reacts to field id 0, and any other field id or local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderBinding((com.meltara.quickpush.databinding.AbstractSweepOrderBinding) object, fieldId);
            case 1 :
                return onChangeHistoricBinding((com.meltara.quickpush.databinding.AbstractStockStoreBinding) object, fieldId);
            case 2 :
                return onChangeActivityBinding((com.meltara.quickpush.databinding.AbstractActivityStoreBinding) object, fieldId);
            case 3 :
                return onChangeLossBinding((com.meltara.quickpush.databinding.AbstractLossStoreBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 to 0x8 are set here, but executeBindings does not test them. They only make
     * hasPendingBindings report true until the next executeBindings clears them.
     */
    private boolean onChangeOrderBinding(com.meltara.quickpush.databinding.AbstractSweepOrderBinding OrderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoricBinding(com.meltara.quickpush.databinding.AbstractStockStoreBinding HistoricBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityBinding(com.meltara.quickpush.databinding.AbstractActivityStoreBinding ActivityBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLossBinding(com.meltara.quickpush.databinding.AbstractLossStoreBinding LossBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and resetting under the lock means changes made while views update set
        // fresh bits for the following pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at null, zero or false. If the bean or its newStoreData is null, the
        // text views show 0 and the assistant layout is hidden.
        String mDataCenterBeanGetNewStoreDataGetCurrentDayStoreTotalJavaLangString = null;
        int mDataCenterBeanNewStoreDataCurrentDayStoreTotal = 0;
        double mDataCenterBeanNewStoreDataCurrentMonthAmount = 0.0;
        boolean mDataCenterBeanNewStoreDataShowDifferenceFlag2Int1Int0 = false;
        double mDataCenterBeanNewStoreDataCurrentDayAmount = 0.0;
        com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean.NewStoreData mDataCenterBeanNewStoreData = null;
        int mDataCenterBeanNewStoreDataGetShowDifferenceFlag = 0;
        // The bean and handler are read into locals once, so a setter call from another thread
        // during this pass cannot mix old and new values.
        com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean dataCenterBean = mDataCenterBean;
        com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = mClickHandler;
        int ViewLayoutBusinessAssistant = 0;
        int mDataCenterBeanNewStoreDataCurrentMonthStoreTotal = 0;
        java.lang.String mDataCenterBeanGetNewStoreDataGetCurrentMonthStoreTotalJavaLangString = null;

        // 0x50 is 0x40 from invalidateAll plus 0x10 from setDataCenterBean, so either a full
        // invalidate or a new bean recomputes these values.
        if ((dirtyFlags & 0x50L) != 0) {



                // Each step is guarded against null, so a bean without newStoreData leaves the
                // numeric defaults in place.
                if (dataCenterBean != null) {
                    // read DataCenterBean.newStoreData
                    mDataCenterBeanNewStoreData = dataCenterBean.getNewStoreData();
                }


                // For example, currentDayStoreTotal 7 and currentMonthStoreTotal 120 become the
                // strings "7" and "120" for mTextFive and mTextOne.
                if (mDataCenterBeanNewStoreData != null) {
                    // read DataCenterBean.newStoreData.currentDayStoreTotal
                    mDataCenterBeanNewStoreDataCurrentDayStoreTotal = mDataCenterBeanNewStoreData.getCurrentDayStoreTotal();
                    // read DataCenterBean.newStoreData.currentMonthAmount
                    mDataCenterBeanNewStoreDataCurrentMonthAmount = mDataCenterBeanNewStoreData.getCurrentMonthAmount();
                    // read DataCenterBean.newStoreData.showDifferenceFlag
                    mDataCenterBeanNewStoreDataGetShowDifferenceFlag = mDataCenterBeanNewStoreData.getShowDifferenceFlag();
                    // read DataCenterBean.newStoreData.currentDayAmount
                    mDataCenterBeanNewStoreDataCurrentDayAmount = mDataCenterBeanNewStoreData.getCurrentDayAmount();
                    // read DataCenterBean.newStoreData.currentMonthStoreTotal
                    mDataCenterBeanNewStoreDataCurrentMonthStoreTotal = mDataCenterBeanNewStoreData.getCurrentMonthStoreTotal();
                }


                // read String.valueOf(DataCenterBean.newStoreData.currentDayStoreTotal)
                mDataCenterBeanGetNewStoreDataGetCurrentDayStoreTotalJavaLangString = String.valueOf(mDataCenterBeanNewStoreDataCurrentDayStoreTotal);
                // read DataCenterBean.newStoreData.showDifferenceFlag == 2
                mDataCenterBeanNewStoreDataShowDifferenceFlag2Int1Int0 = (mDataCenterBeanNewStoreDataGetShowDifferenceFlag) == (2);
            // read String.valueOf(DataCenterBean.newStoreData.currentMonthStoreTotal)
            mDataCenterBeanGetNewStoreDataGetCurrentMonthStoreTotalJavaLangString = String.valueOf(mDataCenterBeanNewStoreDataCurrentMonthStoreTotal);
        if((dirtyFlags & 0x50L) != 0) {
            if(mDataCenterBeanNewStoreDataShowDifferenceFlag2Int1Int0) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // read (DataCenterBean.newStoreData.showDifferenceFlag == 2) ? View.VISIBLE : View.GONE
        ViewLayoutBusinessAssistant = ((mDataCenterBeanNewStoreDataShowDifferenceFlag2Int1Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // showDifferenceFlag 2 makes mLayoutBusinessAssistant VISIBLE. Any other value, 0 included,
        // makes it GONE, so it takes no space.
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs under the same 0x50 mask as the computation above, so views are only written
            // when their values were recomputed in this pass.
            this.mLayoutBusinessAssistant.setVisibility(ViewLayoutBusinessAssistant);
            TextViewBindingAdapter.setText(this.mTextOne, mDataCenterBeanGetNewStoreDataGetCurrentMonthStoreTotalJavaLangString);
            // The two amounts go through TextBindingAdapter.setAmountText as doubles. The store
            // counts are set as plain strings through the standard TextView adapter.
            TextBindingAdapter.setAmountText(this.mTextTwo, mDataCenterBeanNewStoreDataCurrentDayAmount);
            TextViewBindingAdapter.setText(this.mTextFive, mDataCenterBeanGetNewStoreDataGetCurrentDayStoreTotalJavaLangString);
            TextBindingAdapter.setAmountText(this.mTextTen, mDataCenterBeanNewStoreDataCurrentMonthAmount);
        }
        // Listeners are only attached when 0x40 is set, that is after invalidateAll. A new
        // ClickHandler needs no reattachment because the callbacks look it up on each click.
        if ((dirtyFlags & 0x40L) != 0) {

            // mLayoutEquipment uses position 1, mLayoutMyHardware 3, mImageArrowOne 4 and
            // mImageArrowTwo 2.
            this.mLayoutEquipment.setOnClickListener(mCallback1);
            this.mLayoutMyHardware.setOnClickListener(mCallback3);
            this.mImageArrowOne.setOnClickListener(mCallback4);
            this.mImageArrowTwo.setOnClickListener(mCallback2);
        }
        // The included bindings are executed on every pass, whatever flags were set, so each one
        // applies its own pending changes.
        executeBindingsOn(itemDataCenterHistoric);
        executeBindingsOn(itemDataCenterOrder);
        executeBindingsOn(itemDataCenterActivity);
        executeBindingsOn(itemDataCenterLoss);
    }

    /**
     * Every position from 1 to 4 does the same thing: it passes the clicked view to the current
     * ClickHandler. The handler must tell the clicks apart by the view. Positions outside 1 to 4
     * do nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = mClickHandler;


                // When no handler has been set, the click is ignored rather than failing. The
                // handler is copied to a local first, so a concurrent setClickHandler(null) cannot
                // clear it between the check and the call.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(v);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(v);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(v);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(v);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderBinding
        flag 1 (0x2L): HistoricBinding
        flag 2 (0x4L): ActivityBinding
        flag 3 (0x8L): LossBinding
        flag 4 (0x10L): dataCenterBean
        flag 5 (0x20L): clickHandler
        flag 6 (0x40L): null
        flag 7 (0x80L): dataCenterBean.newStoreData.showDifferenceFlag == 2 ? View.VISIBLE: View.GONE
        flag 8 (0x100L): dataCenterBean.newStoreData.showDifferenceFlag == 2 ? View.VISIBLE: View.GONE
    flag mapping end*/
}

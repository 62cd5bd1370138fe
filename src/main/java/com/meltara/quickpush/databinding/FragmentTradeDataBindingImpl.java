/*
 * Binds a trade-statistics bean and a click handler to the data-center layout. The constructor
 * maps 53 view slots, hands fifty to the base class and keeps three, clears view tags, and builds
 * four PositionClickListener objects that call back into onItemClick with their position. setMData
 * marks bit 0x2 and setHandler marks bit 0x1. executeBindings copies the bean's values into eleven
 * text views when bit 0x2 or 0x4 is pending, and attaches the listeners only for 0x4. Clicks read
 * mHandler when they happen, so a new handler takes effect without a rebind.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;

/**
 * Implementing ItemClickCallback lets one method, onItemClick, serve all four listeners created in
 * the constructor; each listener passes back the fixed position it was built with, and the switch
 * there tells them apart.
 */
public class FragmentTradeDataBindingImpl extends FragmentTradeDataBinding implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Entries map view ids to slots 16 to 52 of the bindings array; slots 0 to 15 are not
        // listed here and are located through binding tags in the layout instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_space_view, 16);
        sViewsWithIds.put(R.id.chart_old_month, 17);
        sViewsWithIds.put(R.id.layout_refresh, 18);
        sViewsWithIds.put(R.id.layout_daily_transaction_details, 19);
        sViewsWithIds.put(R.id.cl_transaction_amount_title, 20);
        sViewsWithIds.put(R.id.tv_transaction_amount_title, 21);
        sViewsWithIds.put(R.id.cl_transaction_amount, 22);
        sViewsWithIds.put(R.id.cl_transaction_commission_fee, 23);
        sViewsWithIds.put(R.id.tv_transaction_commission_fee, 24);
        sViewsWithIds.put(R.id.cl_transaction_commission, 25);
        sViewsWithIds.put(R.id.cl_new_add_money_tip, 26);
        sViewsWithIds.put(R.id.tv_new_add_money_tip, 27);
        sViewsWithIds.put(R.id.cl_all_store_tip, 28);
        sViewsWithIds.put(R.id.tv_all_store_tip, 29);
        sViewsWithIds.put(R.id.cl_transaction_store_tip, 30);
        sViewsWithIds.put(R.id.tv_transaction_store_tip, 31);
        sViewsWithIds.put(R.id.cl_transaction_number_tip, 32);
        sViewsWithIds.put(R.id.tv_transaction_number_tip, 33);
        sViewsWithIds.put(R.id.data_center_title, 34);
        sViewsWithIds.put(R.id.cl_transaction_mode_root, 35);
        sViewsWithIds.put(R.id.tv_transaction_mode, 36);
        sViewsWithIds.put(R.id.cl_transaction_mode, 37);
        sViewsWithIds.put(R.id.alipay_view, 38);
        sViewsWithIds.put(R.id.tv_alipay_name, 39);
        sViewsWithIds.put(R.id.wechart_view, 40);
        sViewsWithIds.put(R.id.tv_wechart_name, 41);
        sViewsWithIds.put(R.id.unionpay_view, 42);
        sViewsWithIds.put(R.id.tv_unionpay_name, 43);
        sViewsWithIds.put(R.id.pie_chart, 44);
        sViewsWithIds.put(R.id.tv_daily_transaction_details, 45);
        sViewsWithIds.put(R.id.chart_transaction, 46);
        sViewsWithIds.put(R.id.cl_old_month, 47);
        sViewsWithIds.put(R.id.old_view, 48);
        sViewsWithIds.put(R.id.iv_old_month_tip, 49);
        sViewsWithIds.put(R.id.cl_new_month, 50);
        sViewsWithIds.put(R.id.new_view, 51);
        sViewsWithIds.put(R.id.iv_new_month_tip, 52);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView transactionAmountText;
    @NonNull
    private final TextView commissionFeeText;
    /**
     * Each listener field is assigned exactly once in the constructor, with positions 4, 1, 2 and
     * 3 in declaration order, and the same instances are attached again on every full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    // State
    private long dirtyFlags = -1L;
    public FragmentTradeDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the slot count, indexes 0 to 52. Slots 0, 4 and 7 stay in this class as
        // rootLayout, transactionAmountText and commissionFeeText; every other slot goes to the
        // base-class constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentTradeDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false. The casts must follow the FragmentTradeDataBinding
        // parameter order. Swapping two arguments of the same type would silently wire the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[26]
            , (android.support.constraint.ConstraintLayout) bindings[50]
            , (android.support.constraint.ConstraintLayout) bindings[47]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[25]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[37]
            , (android.support.constraint.ConstraintLayout) bindings[35]
            , (android.support.constraint.ConstraintLayout) bindings[32]
            , (android.support.constraint.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[18]
            , (com.github.mikephil.charting.charts.LineChart) bindings[46]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[48]
            , (com.github.mikephil.charting.charts.PieChart) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[40]
            );
        // mapBindings has already read these views' tags to find them, so the tags are cleared
        // once each view is captured.
        this.alipayView.setTag(null);
        this.transactionNumberTipLayout.setTag(null);
        this.transactionStoreTipLayout.setTag(null);
        this.tradeModeIcon.setTag(null);
        // rootLayout, transactionAmountText and commissionFeeText are not base-class fields, so
        // they are cast and stored here after super returns.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.transactionAmountText = (android.widget.TextView) bindings[4];
        this.transactionAmountText.setTag(null);
        this.commissionFeeText = (android.widget.TextView) bindings[7];
        this.commissionFeeText.setTag(null);
        this.aliPayText.setTag(null);
        this.totalStoreNumText.setTag(null);
        this.newStoreNumText.setTag(null);
        this.transactionAmountDetailText.setTag(null);
        this.commissionFeeDetailText.setTag(null);
        this.tradeNumberText.setTag(null);
        this.tradeStoreNumText.setTag(null);
        this.unionPayText.setTag(null);
        this.weChatText.setTag(null);
        // setRootTag links the root view back to this binding, which is how data binding later
        // finds the binding for an inflated view.
        setRootTag(root);
        // listeners
        this.clickListener4 = new com.meltara.quickpush.listener.PositionClickListener(this, 4);
        this.clickListener1 = new com.meltara.quickpush.listener.PositionClickListener(this, 1);
        this.clickListener2 = new com.meltara.quickpush.listener.PositionClickListener(this, 2);
        this.clickListener3 = new com.meltara.quickpush.listener.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing, so a pending 0x1 or 0x2 is overwritten. Nothing
                // is lost because 0x4 falls under both the 0x6 text mask and the 0x4 listener
                // mask. Example: setMData then invalidateAll before a pass leaves 0x4, and that
                // pass still writes the texts and attaches the listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 routes to setHandler and 14 to setMData; any other id leaves the state
        // untouched and returns false. A variable of the wrong type fails the cast with
        // ClassCastException.
        if (16 == variableId) {
            setHandler((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else if (14 == variableId) {
            setMData((com.meltara.quickpush.ui.datacenter.model.bean.TradeDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, which neither the 0x6 nor the 0x4 mask in executeBindings matches, so the rebind
     * it requests changes no view. The new handler still takes effect on the next click because
     * onItemClick reads mHandler directly.
     */
    public void setHandler(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMData(@Nullable com.meltara.quickpush.ui.datacenter.model.bean.TradeDataBean mData) {
        // Sets 0x2, which the 0x6 mask matches, so the next pass rereads every value from the new
        // bean; passing null takes the null-bean path in executeBindings.
        this.mTradeData = mData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            // The flags are copied and cleared in one locked step, so a setter running during the
            // pass sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler handler = mHandler;
        com.meltara.quickpush.ui.datacenter.model.bean.TradeDataBean tradeData = mTradeData;
        java.lang.Integer tradeDataNewStoreNum = null;
        java.lang.String tradeDataTotalCommissionFeeAmount = null;
        java.lang.Integer tradeDataTotalStoreNum = null;
        java.lang.String tradeDataTotalCommissionFeeAmountCompany = null;
        java.lang.String tradeDataAliPayTrade = null;
        java.lang.Integer tradeDataTradeNumber = null;
        java.lang.String tradeDataTransactionAmountCompany = null;
        java.lang.String tradeDataNewStoreNumString = null;
        java.lang.String tradeDataUnionPay = null;
        java.lang.String tradeDataTransactionAmount = null;
        java.lang.String tradeDataTotalStoreNumString = null;
        java.lang.Integer tradeDataTradeStoreNum = null;
        java.lang.String tradeDataTradeStoreNumString = null;
        java.lang.String tradeDataWeChatTrade = null;
        java.lang.String tradeDataTradeNumberString = null;

        // 0x6 covers a new bean (0x2) and a full rebind (0x4). All locals start null, so with a
        // null bean the seven String values stay null and the four counts reach safeUnbox as null.
        if ((dirtyFlags & 0x6L) != 0) {



                // Every getter is read once into a local before any view is touched, so all eleven
                // texts in one pass come from the same bean.
                if (tradeData != null) {
                    // read tradeData.newStoreNum
                    tradeDataNewStoreNum = tradeData.getNewStoreNum();
                    // read tradeData.totalCommissionFeeAmount
                    tradeDataTotalCommissionFeeAmount = tradeData.getTotalCommissionFeeAmount();
                    // read tradeData.totalStoreNum
                    tradeDataTotalStoreNum = tradeData.getTotalStoreNum();
                    // read tradeData.totalCommissionFeeAmountCompany
                    tradeDataTotalCommissionFeeAmountCompany = tradeData.getTotalCommissionFeeAmountCompany();
                    // read tradeData.aliPayTrade
                    tradeDataAliPayTrade = tradeData.getAliPayTrade();
                    // read tradeData.tradeNumber
                    tradeDataTradeNumber = tradeData.getTradeNumber();
                    // read tradeData.transactionAmountCompany
                    tradeDataTransactionAmountCompany = tradeData.getTransactionAmountCompany();
                    // read tradeData.unionPay
                    tradeDataUnionPay = tradeData.getUnionPay();
                    // read tradeData.transactionAmount
                    tradeDataTransactionAmount = tradeData.getTransactionAmount();
                    // read tradeData.tradeStoreNum
                    tradeDataTradeStoreNum = tradeData.getTradeStoreNum();
                    // read tradeData.weChatTrade
                    tradeDataWeChatTrade = tradeData.getWeChatTrade();
                }


                // read integerToString(tradeData.newStoreNum)
                tradeDataNewStoreNumString = String.valueOf(ViewDataBinding.safeUnbox(tradeDataNewStoreNum));
                // read integerToString(tradeData.totalStoreNum)
                tradeDataTotalStoreNumString = String.valueOf(ViewDataBinding.safeUnbox(tradeDataTotalStoreNum));
                // read integerToString(tradeData.tradeStoreNum)
                tradeDataTradeStoreNumString = String.valueOf(ViewDataBinding.safeUnbox(tradeDataTradeStoreNum));
                // read integerToString(tradeData.tradeNumber)
                tradeDataTradeNumberString = String.valueOf(ViewDataBinding.safeUnbox(tradeDataTradeNumber));
        }
        // Listeners are attached only on a full rebind, which happens after construction or an
        // explicit invalidateAll; they never change, so data updates skip this step. Mapping:
        // alipayView gets position 1, tradeModeIcon 2, transactionStoreTipLayout 3 and
        // transactionNumberTipLayout 4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.alipayView.setOnClickListener(clickListener1);
            this.transactionNumberTipLayout.setOnClickListener(clickListener4);
            this.transactionStoreTipLayout.setOnClickListener(clickListener3);
            this.tradeModeIcon.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // transactionAmountText and commissionFeeText receive the Company variants, while
            // transactionAmountDetailText and commissionFeeDetailText receive the plain amounts;
            // each pair reads two different bean getters.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transactionAmountText, tradeDataTransactionAmountCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commissionFeeText, tradeDataTotalCommissionFeeAmountCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aliPayText, tradeDataAliPayTrade);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalStoreNumText, tradeDataTotalStoreNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newStoreNumText, tradeDataNewStoreNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transactionAmountDetailText, tradeDataTransactionAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commissionFeeDetailText, tradeDataTotalCommissionFeeAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tradeNumberText, tradeDataTradeNumberString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tradeStoreNumText, tradeDataTradeStoreNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unionPayText, tradeDataUnionPay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weChatText, tradeDataWeChatTrade);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Every case does the same work: it passes the clicked view to the current handler, or
        // does nothing when no handler is set. Because v is the clicked view itself, the handler
        // can tell the four targets apart by the view rather than by the position.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.meltara.quickpush.ui.presenter.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // Checking the local copy rather than the field means a setHandler(null) between
                // the check and the call cannot cause a NullPointerException here.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(v);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.meltara.quickpush.ui.presenter.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(v);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.meltara.quickpush.ui.presenter.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(v);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.meltara.quickpush.ui.presenter.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(v);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): tradeData
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

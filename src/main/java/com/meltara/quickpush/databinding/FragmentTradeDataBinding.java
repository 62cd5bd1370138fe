/*
 * Declares typed references to the trade data layout's views and the two bound variables, so
 * callers reach views without lookups. FragmentTradeDataBindingImpl casts entries of its bindings
 * array into the constructor in parameter order and implements both abstract setters, which store
 * the value, set a dirty bit and request a rebind. The getters read the protected fields directly,
 * so they return the last value set even before executeBindings has pushed it into the views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.meltara.quickpush.ui.datacenter.model.bean.TradeDataBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

/**
 * Base class for the generated binding class of fragment_trade_data.
 */
public abstract class FragmentTradeDataBinding extends ViewDataBinding {

    /**
     * Despite the name, this receives bindings slot 38, which the subclass maps to
     * R.id.alipay_view, while alipayView below gets slot 1.
     */
    @NonNull
    public final View alipayLegendView;

    @NonNull
    public final View chartOldMonth;

    @NonNull
    public final ConstraintLayout clAllStoreTip;

    /**
     * Slot 1, a tagged view. On a full refresh the subclass attaches the position 1 listener here,
     * so its clicks reach mHandler.onClick.
     */
    @NonNull
    public final ConstraintLayout alipayView;

    @NonNull
    public final ConstraintLayout clNewAddMoneyTip;

    @NonNull
    public final ConstraintLayout clNewMonth;

    @NonNull
    public final ConstraintLayout clOldMonth;

    @NonNull
    public final ConstraintLayout clTransactionAmount;

    @NonNull
    public final ConstraintLayout clTransactionAmountTitle;

    @NonNull
    public final ConstraintLayout clTransactionCommission;

    @NonNull
    public final ConstraintLayout clTransactionCommissionFee;

    @NonNull
    public final ConstraintLayout clTransactionMode;

    @NonNull
    public final ConstraintLayout clTransactionModeRoot;

    @NonNull
    public final ConstraintLayout clTransactionNumberTip;

    @NonNull
    public final ConstraintLayout clTransactionStoreTip;

    @NonNull
    public final TextView dataCenterTitle;

    /**
     * Slot 15. On a full refresh this gets the position 4 listener.
     */
    @NonNull
    public final ImageView transactionNumberTipLayout;

    /**
     * Slot 5. On a full refresh this gets the position 3 listener.
     */
    @NonNull
    public final ImageView transactionStoreTipLayout;

    @NonNull
    public final SwipeRefreshLayout layoutRefresh;

    @NonNull
    public final LineChart chartTransaction;

    /**
     * Slot 2. On a full refresh this gets the position 2 listener, although the type is a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout tradeModeIcon;

    @NonNull
    public final View newView;

    @NonNull
    public final View oldView;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView tvAlipayName;

    @NonNull
    public final TextView aliPayText;

    /**
     * Shows an Integer count turned into a string through safeUnbox, so a null count displays "0".
     * The same holds for the new store, trade number and trade store texts.
     */
    @NonNull
    public final TextView totalStoreNumText;

    @NonNull
    public final TextView tvAllStoreTip;

    @NonNull
    public final TextView tvDailyTransactionDetails;

    @NonNull
    public final TextView newStoreNumText;

    @NonNull
    public final TextView tvNewAddMoneyTip;

    @NonNull
    public final TextView ivNewMonthTip;

    @NonNull
    public final TextView ivOldMonthTip;

    @NonNull
    public final TextView layoutDailyTransactionDetails;

    /**
     * Receives the raw transactionAmount, while the subclass's private transactionAmountText shows
     * the "Company" variant of the same amount.
     */
    @NonNull
    public final TextView transactionAmountDetailText;

    @NonNull
    public final TextView tvTransactionAmountTitle;

    /**
     * Receives the raw totalCommissionFeeAmount. The "Company" variant goes to the subclass's
     * private commissionFeeText.
     */
    @NonNull
    public final TextView commissionFeeDetailText;

    @NonNull
    public final TextView tvTransactionCommissionFee;

    @NonNull
    public final TextView tvTransactionMode;

    @NonNull
    public final TextView tradeNumberText;

    @NonNull
    public final TextView tvTransactionNumberTip;

    @NonNull
    public final TextView tradeStoreNumText;

    @NonNull
    public final TextView tvTransactionStoreTip;

    @NonNull
    public final TextView tvUnionpayName;

    @NonNull
    public final TextView unionPayText;

    @NonNull
    public final TextView tvWechartName;

    @NonNull
    public final TextView weChatText;

    @NonNull
    public final View unionpayView;

    @NonNull
    public final View viewSpaceView;

    @NonNull
    public final View wechartView;

    /**
     * Read at click time in onItemClick rather than during binding. While it is null, all four
     * click sources do nothing.
     */
    protected ClickHandler mHandler;

    /**
     * Read once per executeBindings pass as a snapshot. When it is null, the string texts are set
     * to null and the count texts show "0".
     */
    protected TradeDataBean mTradeData;

    /**
     * The parameter order must match the cast order in the subclass. Many neighbours share a type,
     * so a swap compiles and wires the wrong view. The subclass passes 0 as localFieldCount.
     */
    protected FragmentTradeDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View alipayLegendView, View chartOldMonth, ConstraintLayout clAllStoreTip, ConstraintLayout alipayView,
            ConstraintLayout clNewAddMoneyTip, ConstraintLayout clNewMonth, ConstraintLayout clOldMonth,
            ConstraintLayout clTransactionAmount, ConstraintLayout clTransactionAmountTitle,
            ConstraintLayout clTransactionCommission, ConstraintLayout clTransactionCommissionFee,
            ConstraintLayout clTransactionMode, ConstraintLayout clTransactionModeRoot,
            ConstraintLayout clTransactionNumberTip, ConstraintLayout clTransactionStoreTip,
            TextView dataCenterTitle, ImageView transactionNumberTipLayout, ImageView transactionStoreTipLayout,
            SwipeRefreshLayout layoutRefresh, LineChart chartTransaction, ConstraintLayout tradeModeIcon,
            View newView, View oldView, PieChart pieChart, TextView tvAlipayName, TextView aliPayText,
            TextView totalStoreNumText, TextView tvAllStoreTip, TextView tvDailyTransactionDetails,
            TextView newStoreNumText, TextView tvNewAddMoneyTip, TextView ivNewMonthTip, TextView ivOldMonthTip,
            TextView layoutDailyTransactionDetails, TextView transactionAmountDetailText,
            TextView tvTransactionAmountTitle, TextView commissionFeeDetailText,
            TextView tvTransactionCommissionFee, TextView tvTransactionMode, TextView tradeNumberText,
            TextView tvTransactionNumberTip, TextView tradeStoreNumText, TextView tvTransactionStoreTip,
            TextView tvUnionpayName, TextView unionPayText, TextView tvWechartName, TextView weChatText,
            View unionpayView, View viewSpaceView, View wechartView) {
        // The Java language requires super() to come first. Each final field below is assigned
        // exactly once after it.
        super(bindingComponent, root, localFieldCount);
        this.alipayLegendView = alipayLegendView;
        this.chartOldMonth = chartOldMonth;
        this.clAllStoreTip = clAllStoreTip;
        this.alipayView = alipayView;
        this.clNewAddMoneyTip = clNewAddMoneyTip;
        this.clNewMonth = clNewMonth;
        this.clOldMonth = clOldMonth;
        this.clTransactionAmount = clTransactionAmount;
        this.clTransactionAmountTitle = clTransactionAmountTitle;
        this.clTransactionCommission = clTransactionCommission;
        this.clTransactionCommissionFee = clTransactionCommissionFee;
        this.clTransactionMode = clTransactionMode;
        this.clTransactionModeRoot = clTransactionModeRoot;
        this.clTransactionNumberTip = clTransactionNumberTip;
        this.clTransactionStoreTip = clTransactionStoreTip;
        this.dataCenterTitle = dataCenterTitle;
        this.transactionNumberTipLayout = transactionNumberTipLayout;
        this.transactionStoreTipLayout = transactionStoreTipLayout;
        this.layoutRefresh = layoutRefresh;
        this.chartTransaction = chartTransaction;
        this.tradeModeIcon = tradeModeIcon;
        this.newView = newView;
        this.oldView = oldView;
        this.pieChart = pieChart;
        this.tvAlipayName = tvAlipayName;
        this.aliPayText = aliPayText;
        this.totalStoreNumText = totalStoreNumText;
        this.tvAllStoreTip = tvAllStoreTip;
        this.tvDailyTransactionDetails = tvDailyTransactionDetails;
        this.newStoreNumText = newStoreNumText;
        this.tvNewAddMoneyTip = tvNewAddMoneyTip;
        this.ivNewMonthTip = ivNewMonthTip;
        this.ivOldMonthTip = ivOldMonthTip;
        this.layoutDailyTransactionDetails = layoutDailyTransactionDetails;
        this.transactionAmountDetailText = transactionAmountDetailText;
        this.tvTransactionAmountTitle = tvTransactionAmountTitle;
        this.commissionFeeDetailText = commissionFeeDetailText;
        this.tvTransactionCommissionFee = tvTransactionCommissionFee;
        this.tvTransactionMode = tvTransactionMode;
        this.tradeNumberText = tradeNumberText;
        this.tvTransactionNumberTip = tvTransactionNumberTip;
        this.tradeStoreNumText = tradeStoreNumText;
        this.tvTransactionStoreTip = tvTransactionStoreTip;
        this.tvUnionpayName = tvUnionpayName;
        this.unionPayText = unionPayText;
        this.tvWechartName = tvWechartName;
        this.weChatText = weChatText;
        this.unionpayView = unionpayView;
        this.viewSpaceView = viewSpaceView;
        this.wechartView = wechartView;
    }

    /**
     * The subclass's version ORs bit 0x1, notifies property 16 and requests a rebind. That bit
     * alone skips the text block in executeBindings.
     */
    public abstract void setHandler(@Nullable ClickHandler mHandler);

    @Nullable
    public ClickHandler getHandler() {
        // Returns the stored field, which may be null, whether or not a rebind has run.
        return mHandler;
    }

    /**
     * The subclass's version ORs bit 0x2 and notifies property 14. setVariable with id 14 also
     * lands here. The method name differs from the field mTradeData it writes.
     */
    public abstract void setMData(@Nullable TradeDataBean mTradeData);

    @Nullable
    public TradeDataBean getMData() {
        // Returns the reference last passed to setMData, which may be null.
        return mTradeData;
    }
}

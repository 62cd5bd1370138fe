/*
 * Declares view handles for a commission-detail screen: six FormLineView rows for the payment
 * fields, a remit-status text, and a container, plus a CommissionDetailBean variable. The concrete
 * subclass fills the final fields through the protected constructor and must implement setDetail.
 * getDetail returns the last stored bean, or null until one is set.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.merchant.model.bean.CommissionDetailBean;
import com.meltara.quickpush.widge.view.FormLineView;

public abstract class ActivityDragonflyBountyDeatilBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FormLineView accountNumberLine;
    @NonNull
    public final FormLineView bankNameLine;
    @NonNull
    public final FormLineView amountLine;
    @NonNull
    public final FormLineView remarkLine;
    @NonNull
    public final FormLineView businessCodeLine;
    @NonNull
    public final FormLineView paymentTimeLine;
    @NonNull
    public final TextView remitStatusText;

    // variables
    protected CommissionDetailBean detail;

    protected ActivityDragonflyBountyDeatilBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , FormLineView accountNumberLine
            , FormLineView bankNameLine
            , FormLineView amountLine
            , FormLineView remarkLine
            , FormLineView businessCodeLine
            , FormLineView paymentTimeLine
            , TextView remitStatusText
    ) {
        // localFieldCount goes to ViewDataBinding unchanged. The subclass passes 0 because it
        // observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.accountNumberLine = accountNumberLine;
        this.bankNameLine = bankNameLine;
        this.amountLine = amountLine;
        this.remarkLine = remarkLine;
        this.businessCodeLine = businessCodeLine;
        this.paymentTimeLine = paymentTimeLine;
        this.remitStatusText = remitStatusText;
    }

    /**
     * Left abstract so the implementation can mark its rows dirty and schedule a rebind whenever
     * the bean changes.
     */
    public abstract void setDetail(@Nullable CommissionDetailBean detail);

    @Nullable
    public CommissionDetailBean getDetail() {
        return detail;
    }
}

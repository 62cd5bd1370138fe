/*
 * Declares the binding for a withdrawal detail screen: an icon, its background container and nine
 * FormLineView rows for card, bank, amount, numbers, fee, times and way. Subclasses implement
 * setWithdrawDetail to store a WithdrawDetailBean in mWithdrawDetail. The rows are filled from
 * that bean when bindings run.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.meltara.quickpush.ui.merchant.model.bean.WithdrawDetailBean;
import com.meltara.quickpush.widge.view.FormLineView;

public abstract class WithdrawDetailBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout iconLayout;


    @NonNull
    public final FormLineView cardNoLine;


    @NonNull
    public final FormLineView cardBankLine;


    @NonNull
    public final FormLineView amountLine;


    @NonNull
    public final FormLineView withdrawNoLine;


    @NonNull
    public final FormLineView feeLine;


    @NonNull
    public final FormLineView finishTimeLine;


    @NonNull
    public final FormLineView createTimeLine;


    @NonNull
    public final FormLineView withdrawWayLine;


    @NonNull
    public final ImageView withdrawIcon;

    /**
     * Assigned through setWithdrawDetail; null is accepted and leaves the rows with null text.
     */
    protected WithdrawDetailBean mWithdrawDetail;

    /**
     * Argument order matches the subclass casts: slots 1, 9, 8, 4, 10, 11, 6, 5, 7 and 2 in turn.
     * Reordering two FormLineView parameters would compile but swap rows.
     */
    protected WithdrawDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout iconLayout
            , FormLineView cardNoLine
            , FormLineView cardBankLine
            , FormLineView amountLine
            , FormLineView withdrawNoLine
            , FormLineView feeLine
            , FormLineView finishTimeLine
            , FormLineView createTimeLine
            , FormLineView withdrawWayLine
            , ImageView withdrawIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconLayout = iconLayout;
        this.cardNoLine = cardNoLine;
        this.cardBankLine = cardBankLine;
        this.amountLine = amountLine;
        this.withdrawNoLine = withdrawNoLine;
        this.feeLine = feeLine;
        this.finishTimeLine = finishTimeLine;
        this.createTimeLine = createTimeLine;
        this.withdrawWayLine = withdrawWayLine;
        this.withdrawIcon = withdrawIcon;
    }

    /**
     * Implementations store the bean and schedule a rebind; no view changes until executeBindings
     * runs.
     */
    public abstract void setWithdrawDetail(@Nullable WithdrawDetailBean WithdrawDetail);
}

/*
 * Abstract base binding for one withdraw record row: it holds the icon and three text views and a
 * WithdrawRecordBean slot that the abstract setter fills.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.merchant.model.bean.WithdrawRecordBean;

public abstract class WithdrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView bankName;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView createTime;
    /**
     * Null until setWithdrawRecord runs; the subclass reads it in executeBindings.
     */
    protected WithdrawRecordBean withdrawRecord;

    protected WithdrawRecordBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView bankName
        , TextView status
        , TextView createTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.bankName = bankName;
        this.status = status;
        this.createTime = createTime;
    }
    /**
     * WithdrawRecordBindingImpl implements it by storing the record, marking the binding dirty and
     * requesting a rebind.
     */
    public abstract void setWithdrawRecord(@Nullable WithdrawRecordBean withdrawRecord);
}

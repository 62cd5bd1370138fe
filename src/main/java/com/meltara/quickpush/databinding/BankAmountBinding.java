/*
 * Abstract data-binding holder for an amount-entry layout with a confirm button, an amount input
 * and three text views. A concrete subclass finds the views and passes them to the constructor,
 * which stores them in public final fields so callers can reach them directly.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meltara.quickpush.ui.open.model.bean.AmountBankInfo;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class BankAmountBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView bankName;
    @NonNull
    public final TextView bankNumber;
    @NonNull
    public final TextView tipLabel;
    protected AmountBankInfo mBankInfo;
    protected ClickHandler mHandler;

    /**
     * The views arrive already located and non-null, and they are only stored here; no listeners
     * or text are set on them.
     */
    protected BankAmountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button confirmButton
        , EditText amountInput
        , TextView bankName
        , TextView bankNumber
        , TextView tipLabel) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.amountInput = amountInput;
        this.bankName = bankName;
        this.bankNumber = bankNumber;
        this.tipLabel = tipLabel;
    }

    /**
     * Implementations receive the bank info to display, and since the parameter is nullable they
     * must also handle a null value.
     */
    public abstract void setBankInfo(@Nullable AmountBankInfo bankInfo);
}

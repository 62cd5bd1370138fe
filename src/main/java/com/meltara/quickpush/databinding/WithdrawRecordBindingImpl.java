/*
 * Shows one withdraw record: setWithdrawRecord stores the bean, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. When either bit is pending, executeBindings reads the
 * bean's fields, formats the bank text from the withdraw_bank string with card bank and card
 * number, and writes icon, amount, bank text, status text and colour, and creation time into the
 * row's views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.merchant.model.bean.WithdrawRecordBean;

public class WithdrawRecordBindingImpl extends WithdrawRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; mapBindings fills all six slots without an id
     * lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView amount;

    public WithdrawRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WithdrawRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 icon, 4 bankName, 2 status, 5 createTime; slot 0 (root) and slot 3
        // (amount) are kept as private fields here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amount = (TextView) bindings[3];
        this.amount.setTag(null);
        this.bankName.setTag(null);
        this.status.setTag(null);
        this.createTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Only variable id 14 is accepted; any other id returns false and leaves the record
        // unchanged.
        if (14 == variableId) {
            setWithdrawRecord((WithdrawRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawRecord(@Nullable WithdrawRecordBean WithdrawRecord) {
        this.withdrawRecord = WithdrawRecord;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 check in executeBindings, so a new record rewrites
            // every bound view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy then zero under the lock, so a record set during this pass raises a fresh bit
            // for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String withdrawStatus = null;
        java.lang.String cardNo = null;
        java.lang.String amount = null;
        com.meltara.quickpush.ui.merchant.model.bean.WithdrawRecordBean withdrawRecord = this.withdrawRecord;
        java.lang.String cardBank = null;
        int statusColor = 0;
        int icon = 0;
        java.lang.String status = null;
        java.lang.String createTime = null;

        // Mask 0x3 joins setWithdrawRecord (0x1) and invalidateAll (0x2). Right after construction
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the first pass runs even with no record and
        // writes null texts and 0 for icon and colour.
        if ((dirtyFlags & 0x3L) != 0) {



                // The withdraw_bank formatting below runs whether or not the record is null, so
                // with no record both its arguments are null. Its result, held in the local named
                // status, goes to bankName, while withdrawStatus goes to the status view.
                if (withdrawRecord != null) {
                    // read withdrawRecord.withdrawStatus
                    withdrawStatus = withdrawRecord.getWithdrawStatus();
                    // read withdrawRecord.cardNo
                    cardNo = withdrawRecord.getCardNo();
                    // read withdrawRecord.amount
                    amount = withdrawRecord.getAmount();
                    // read withdrawRecord.withdrawIcon
                    icon = withdrawRecord.getWithdrawIcon();
                    // read withdrawRecord.cardBank
                    cardBank = withdrawRecord.getCardBank();
                    // read withdrawRecord.createTime
                    createTime = withdrawRecord.getCreateTime();
                    // read withdrawRecord.statusColor
                    statusColor = withdrawRecord.getStatusColor();
                }


                // read @string/withdraw_bank
                status = bankName.getResources().getString(R.string.withdraw_bank, cardBank, cardNo);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.meltara.quickpush.binding.ImageBindings.setImageResUrl(this.icon, icon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, amount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankName, status);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, withdrawStatus);
            // This view receives both its text and its colour from the same bean, so the two
            // always change together.
            com.meltara.quickpush.binding.TextBindingAdapter.setTextColorRes(this.status, statusColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, createTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Record fields are read through getters, not observed, so changing the bean's content in
        // place refreshes nothing until the setter or invalidateAll runs again.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawRecord
        flag 1 (0x2L): null
    flag mapping end*/
}

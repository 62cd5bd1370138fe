/*
 * Fills the commission-detail rows from a CommissionDetailBean. setDetail stores the bean, sets
 * dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll sets 0x2 for a full
 * refresh. executeBindings takes and clears the bits under the monitor. When either bit is set, it
 * reads each bean field, turns the payable amount into a currency string, and pushes all six
 * values through TextBindingAdapter.setFormLineText.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.ui.merchant.model.bean.CommissionDetailBean;
import com.meltara.quickpush.widge.view.FormLineView;

public class ActivityDragonflyBountyDeatilBindingImpl extends ActivityDragonflyBountyDeatilBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // cl_remit_status fills slot 7, which is handed to the parent as rootLayout, and
        // tv_remit_status fills slot 8. Slots 1 to 6 are the form rows found by binding tag.
        sViewsWithIds.put(R.id.cl_remit_status, 7);
        sViewsWithIds.put(R.id.tv_remit_status, 8);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout2;

    public ActivityDragonflyBountyDeatilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots. Slot 0 is the outer layout, kept here as rootLayout2, which is separate from
        // the parent's rootLayout field holding slot 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityDragonflyBountyDeatilBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[7]
                , (FormLineView) bindings[4]
                , (FormLineView) bindings[3]
                , (FormLineView) bindings[1]
                , (FormLineView) bindings[6]
                , (FormLineView) bindings[5]
                , (FormLineView) bindings[2]
                , (TextView) bindings[8]
        );
        // Clears the binding tags by which mapBindings found the six rows.
        this.accountNumberLine.setTag(null);
        this.bankNameLine.setTag(null);
        this.amountLine.setTag(null);
        this.remarkLine.setTag(null);
        this.businessCodeLine.setTag(null);
        this.paymentTimeLine.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other id returns false, so callers can tell the variable isn't part of this layout.
        if (14 == variableId) {
            setDetail((CommissionDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable CommissionDetailBean detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the monitor, so a setDetail call during this
            // pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double detailGetActualPayableAmount = 0.0;
        CommissionDetailBean detail = this.detail;
        String amountLineText = null;
        String detailGetRemark = null;
        String detailGetPaymentTime = null;
        String detailGetAccountNumber = null;
        String detailGetAccountBankName = null;
        String detailGetBusinessCode = null;

        // Mask 0x3 covers both the setDetail bit and the full-refresh bit, so either one rebuilds
        // every row.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves each string null and the amount at 0.0. The rows are then set to
            // null, and the amount row shows "0.0" inside the unit_rmb format.
            if (detail != null) {
                // read detail.paymentTime
                detailGetPaymentTime = detail.getPaymentTime();
                // read detail.accountBankName
                detailGetAccountBankName = detail.getAccountBankName();
                // read detail.actualPayableAmount
                detailGetActualPayableAmount = detail.getActualPayableAmount();
                // read detail.remark
                detailGetRemark = detail.getRemark();
                // read detail.businessCode
                detailGetBusinessCode = detail.getBusinessCode();
                // read detail.accountNumber
                detailGetAccountNumber = detail.getAccountNumber();
            }


            // For example, an actualPayableAmount of 12.5 becomes "12.5", which is then placed
            // into the unit_rmb string as its argument.
            amountLineText = String.valueOf(detailGetActualPayableAmount);

            amountLineText = this.amountLine.getResources().getString(R.string.unit_rmb, amountLineText);
        }
        // All six rows are rewritten whenever the mask matches, even if only one bean field
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setFormLineText(this.accountNumberLine, detailGetAccountNumber);
            TextBindingAdapter.setFormLineText(this.bankNameLine, detailGetAccountBankName);
            TextBindingAdapter.setFormLineText(this.amountLine, amountLineText);
            TextBindingAdapter.setFormLineText(this.remarkLine, detailGetRemark);
            TextBindingAdapter.setFormLineText(this.businessCodeLine, detailGetBusinessCode);
            TextBindingAdapter.setFormLineText(this.paymentTimeLine, detailGetPaymentTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

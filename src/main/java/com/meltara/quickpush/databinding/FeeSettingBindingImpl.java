/*
 * Wires the fee-setting layout to FeeSettingBinding. The constructor maps 41 slots and passes all
 * of them, the root included, to the base class, which owns the rootLayout field used below. There
 * are no variables and no bound expressions, so invalidateAll only sets one dirty bit and
 * executeBindings only clears it. After construction, callers reach the form's edit fields,
 * labels, images and containers through the base-class fields.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.view.ClearEditText;

public class FeeSettingBindingImpl extends FeeSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids fill slots 1 to 40, one per entry. With the root at 0, every one of the 41 slots is
        // found without binding tags below the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sv_fee, 1);
        viewsWithIds.put(R.id.cl_fee, 2);
        viewsWithIds.put(R.id.tv_select_fee, 3);
        viewsWithIds.put(R.id.ll_root, 4);
        viewsWithIds.put(R.id.iv_zfb, 5);
        viewsWithIds.put(R.id.tv_zfb_fee, 6);
        viewsWithIds.put(R.id.et_zfb_fee, 7);
        viewsWithIds.put(R.id.tv_zfb_fee_tip, 8);
        viewsWithIds.put(R.id.iv_wx, 9);
        viewsWithIds.put(R.id.tv_wx_fee, 10);
        viewsWithIds.put(R.id.et_wx_fee, 11);
        viewsWithIds.put(R.id.tv_wx_fee_tip, 12);
        viewsWithIds.put(R.id.et_bank_fee_debit_card, 13);
        viewsWithIds.put(R.id.iv_bank, 14);
        viewsWithIds.put(R.id.tv_bank_fee, 15);
        viewsWithIds.put(R.id.et_bank_fee, 16);
        viewsWithIds.put(R.id.tv_bank_fee_tip, 17);
        viewsWithIds.put(R.id.ll_pay_debit_card, 18);
        viewsWithIds.put(R.id.cl_bank_fee_title, 19);
        viewsWithIds.put(R.id.iv_bank_title, 20);
        viewsWithIds.put(R.id.cl_bank_fee_debit_card, 21);
        viewsWithIds.put(R.id.tv_bank_fee_debit_card, 22);
        viewsWithIds.put(R.id.et_bank_fee_tip_debit_card, 23);
        viewsWithIds.put(R.id.tv_bank_fee_tip_debit_card, 24);
        viewsWithIds.put(R.id.cl_procedure_fee, 25);
        viewsWithIds.put(R.id.tv_procedure_fee, 26);
        viewsWithIds.put(R.id.et_procedure_fee, 27);
        viewsWithIds.put(R.id.tv_procedure_fee_tip, 28);
        viewsWithIds.put(R.id.cl_procedure_tip, 29);
        viewsWithIds.put(R.id.tv_procedure_tip, 30);
        viewsWithIds.put(R.id.iv_procedure_tip, 31);
        viewsWithIds.put(R.id.cl_credit_card, 32);
        viewsWithIds.put(R.id.iv_credit_card, 33);
        viewsWithIds.put(R.id.tv_credit_card, 34);
        viewsWithIds.put(R.id.et_credit_card_fee, 35);
        viewsWithIds.put(R.id.tv_credit_card_tip, 36);
        viewsWithIds.put(R.id.cl_merchant_tip, 37);
        viewsWithIds.put(R.id.tv_merchant_tip, 38);
        viewsWithIds.put(R.id.btn_fee_submit, 39);
        viewsWithIds.put(R.id.btn_fee_back, 40);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public FeeSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: the root at 0 plus the 40 id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, includedLayouts, viewsWithIds));
    }

    private FeeSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match FeeSettingBinding's constructor exactly. It runs: slots 39 and 40
        // (btn_fee_submit, btn_fee_back) as TextViews, then the ConstraintLayouts, ClearEditTexts,
        // ImageViews and LinearLayouts, then the root at slot 0, the ScrollView at slot 1, and the
        // remaining TextViews. Each cast must fit the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[32]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[29]
                , (ClearEditText) bindings[16]
                , (ClearEditText) bindings[23]
                , (ClearEditText) bindings[35]
                , (ClearEditText) bindings[27]
                , (ClearEditText) bindings[11]
                , (ClearEditText) bindings[7]
                , (ImageView) bindings[14]
                , (ImageView) bindings[20]
                , (ImageView) bindings[33]
                , (ImageView) bindings[31]
                , (ImageView) bindings[9]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ScrollView) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[22]
                , (TextView) bindings[17]
                , (TextView) bindings[24]
                , (TextView) bindings[34]
                , (TextView) bindings[36]
                , (TextView) bindings[38]
                , (TextView) bindings[26]
                , (TextView) bindings[28]
                , (TextView) bindings[30]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );

        // rootLayout is the base-class field filled from slot 0. Only its tag is cleared, since
        // every other slot was found by id.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables, and every id gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only zeroes the flags under the lock, which makes hasPendingBindings false. No
        // view changes.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

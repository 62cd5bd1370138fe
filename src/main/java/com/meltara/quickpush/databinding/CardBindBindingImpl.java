/*
 * Wires the card-binding layout to CardBindBinding with no variables and no bound expressions. The
 * constructor maps 20 slots, passes 19 of them to the base class and keeps the root. invalidateAll
 * marks the binding dirty, and executeBindings only clears that mark, so a pass changes no view.
 * hasPendingBindings is therefore true from construction until the first pass runs.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.view.FormLineView;

public class CardBindBindingImpl extends CardBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids fill slots 1 to 19, one per entry, and mapBindings puts the root at slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_card_enterprise, 1);
        viewsWithIds.put(R.id.tv_card_enterprise, 2);
        viewsWithIds.put(R.id.tv_card_tip_enterprise, 3);
        viewsWithIds.put(R.id.line_card_id, 4);
        viewsWithIds.put(R.id.line_backup_phone, 5);
        viewsWithIds.put(R.id.line_card_bank, 6);
        viewsWithIds.put(R.id.line_radio, 7);
        // radio_branch_bank fills slot 8, which becomes radioGroup. select_branch_bank and
        // select_bank_line_number at slots 9 and 10 become branchBankRadio and
        // bankLineNumberRadio.
        viewsWithIds.put(R.id.radio_branch_bank, 8);
        viewsWithIds.put(R.id.select_branch_bank, 9);
        viewsWithIds.put(R.id.select_bank_line_number, 10);
        viewsWithIds.put(R.id.iv_bind_tip, 11);
        viewsWithIds.put(R.id.line_branch_bank_address, 12);
        viewsWithIds.put(R.id.line_branch_bank, 13);
        viewsWithIds.put(R.id.line_bank_line_number, 14);
        viewsWithIds.put(R.id.check_protocol, 15);
        viewsWithIds.put(R.id.tv_card_protocol, 16);
        viewsWithIds.put(R.id.button, 17);
        viewsWithIds.put(R.id.view, 18);
        viewsWithIds.put(R.id.tv_card_skip, 19);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit reads dirty until invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public CardBindBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 plus the 19 id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }

    private CardBindBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[17]
                , (CheckBox) bindings[15]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[11]
                , (FormLineView) bindings[5]
                , (FormLineView) bindings[14]
                , (FormLineView) bindings[13]
                , (FormLineView) bindings[12]
                , (FormLineView) bindings[6]
                , (FormLineView) bindings[4]
                , (FormLineView) bindings[7]
                , (RadioGroup) bindings[8]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (TextView) bindings[3]
                , (View) bindings[18]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since every other slot was found by id.
        this.rootLayout.setTag(null);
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock ends the pending state that hasPendingBindings reports.
        // No view is updated.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

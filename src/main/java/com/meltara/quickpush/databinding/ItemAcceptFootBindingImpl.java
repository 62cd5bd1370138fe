/*
 * Binds an AcceptItemFooter to a footer row whose only bound view is the order count text. The
 * constructor passes slot 3 as acceptBtn, slot 1 as orderNumText and slot 2 as equipmentUnit to
 * the base, then invalidates. setItemFooter, or setVariable with id 14, stores the footer and
 * requests a rebind. executeBindings then writes the order count as text.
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

public class ItemAcceptFootBindingImpl extends ItemAcceptFootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The unit and button views get fixed slots 2 and 3 by id. Slot 1 (order count) and slot 0
        // (root) make up the rest of the 4 slots asked of mapBindings.
        viewsWithIds.put(R.id.tv_equipment_unit, 2);
        viewsWithIds.put(R.id.tv_accept_btn, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ItemAcceptFootBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ItemAcceptFootBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only orderNumText takes a bound value, so it is the only child view whose tag is
        // cleared.
        this.orderNumText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 is the full-rebind bit; the footer variable uses bit value 1.
                dirtyFlags = 2;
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
        // Only id 14 is accepted and cast to AcceptItemFooter; any other id returns false.
        if (14 == variableId) {
            setItemFooter((com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemFooter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemFooter(@Nullable com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemFooter ItemFooter) {
        this.itemFooter = ItemFooter;
        synchronized(this) {
            // OR-ing keeps a pending full rebind while adding the footer bit.
            dirtyFlags |= 1;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String xJavaLangStringValueOfItemFooterGetOrderNum = null;
        int itemFooterGetOrderNum = 0;
        com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemFooter itemFooter = this.itemFooter;

        // Either bit triggers the read. A null footer leaves the count at 0, so the text reads
        // "0"; an orderNum of 12 becomes "12".
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemFooter != null) {
                // read ItemFooter.orderNum
                itemFooterGetOrderNum = itemFooter.getOrderNum();
            }


            // read java.lang.String.valueOf(ItemFooter.orderNum)
            xJavaLangStringValueOfItemFooterGetOrderNum = java.lang.String.valueOf(itemFooterGetOrderNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read java.lang.String.valueOf(ItemFooter.orderNum)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumText, xJavaLangStringValueOfItemFooterGetOrderNum);
        }
    }
}

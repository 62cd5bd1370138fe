/*
 * Binds an AcceptItemHead to a header row. The two id-mapped views in slots 3 and 4 go to the base
 * as orderSnText and createTimeText, and the private views in slots 1 and 2 receive the head's
 * order number and creation time. setItemHead, also reached through setVariable with id 14, stores
 * the head and flags a rebind. executeBindings copies both strings into the views.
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

public class ItemAcceptHeadBindingImpl extends ItemAcceptHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from ids; slots 1 and 2 hold the value views and slot 0 the root, for
        // the 5 slots requested below.
        viewsWithIds.put(R.id.item_order_sn, 3);
        viewsWithIds.put(R.id.item_create_time, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView orderSnValue;
    @NonNull
    private final TextView createTimeValue;
    private long dirtyFlags = -1;

    public ItemAcceptHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ItemAcceptHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderSnValue = (TextView) bindings[1];
        // Only the two value views and the root take bound values, so only their tags are cleared.
        this.orderSnValue.setTag(null);
        this.createTimeValue = (TextView) bindings[2];
        this.createTimeValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 marks a full rebind; the head variable uses bit value 1.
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
        // Only id 14 is accepted and cast to AcceptItemHead; any other id returns false.
        if (14 == variableId) {
            setItemHead((com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemHead) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemHead(@Nullable com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemHead ItemHead) {
        this.itemHead = ItemHead;
        synchronized(this) {
            // OR-ing keeps a pending full rebind while adding the head bit.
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
        java.lang.String itemHeadGetOrderSn = null;
        java.lang.String itemHeadGetCreateTime = null;
        com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemHead itemHead = this.itemHead;

        // With a null head both strings stay null, and setText then receives null for both value
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemHead != null) {
                // read ItemHead.orderSn
                itemHeadGetOrderSn = itemHead.getOrderSn();
                // read ItemHead.createTime
                itemHeadGetCreateTime = itemHead.getCreateTime();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read ItemHead.orderSn
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderSnValue, itemHeadGetOrderSn);
            // read ItemHead.createTime
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeValue, itemHeadGetCreateTime);
        }
    }
}

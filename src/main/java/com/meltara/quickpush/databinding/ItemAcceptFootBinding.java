/*
 * Abstract binding for an accepted-order footer row. It exposes the accept button, order count and
 * unit text views as public fields, and holds the AcceptItemFooter variable in a protected field
 * for the subclass to fill.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemFooter;

/**
 * Base class for the generated binding class.
 */
public abstract class ItemAcceptFootBinding extends ViewDataBinding {

    @NonNull
    public final TextView acceptBtn;
    @NonNull
    public final TextView orderNumText;
    @NonNull
    public final TextView equipmentUnit;
    /**
     * Written by the subclass setter and read in its bind step.
     */
    protected AcceptItemFooter itemFooter;

    protected ItemAcceptFootBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView acceptBtn, TextView orderNumText, TextView equipmentUnit
) {
        super(bindingComponent, root, localFieldCount);
        this.acceptBtn = acceptBtn;
        this.orderNumText = orderNumText;
        this.equipmentUnit = equipmentUnit;
    }

}

/*
 * Abstract binding for an accepted-order header row. It exposes the order-number and create-time
 * text views as public fields, and keeps the AcceptItemHead variable in a protected field that the
 * subclass setter writes.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemHead;

/**
 * Base class for the generated binding class.
 */
public abstract class ItemAcceptHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView orderSnText;
    protected AcceptItemHead itemHead;

    protected ItemAcceptHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView createTimeText, TextView orderSnText
) {
        super(bindingComponent, root, localFieldCount);
        this.createTimeText = createTimeText;
        this.orderSnText = orderSnText;
    }

}

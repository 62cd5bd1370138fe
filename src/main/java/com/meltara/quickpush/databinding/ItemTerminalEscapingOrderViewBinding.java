/*
 * Base type for a terminal order row that holds the icon view and the TerminalInfoListBean.X it
 * shows, set through the subclass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean;

public abstract class ItemTerminalEscapingOrderViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    /**
     * Written only by the subclass setter and may be null.
     */
    protected TerminalInfoListBean.X terminalInfo;

    protected ItemTerminalEscapingOrderViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}

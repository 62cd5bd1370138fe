/*
 * Defines the shape of a cashier list item binding. It holds five views that a subclass
 * constructor passes in, plus a cashier bean that subclasses assign through setCashierBean and
 * read when they refresh the views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean;

public abstract class CashierItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkedIcon;
    @NonNull
    public final ImageView roleIcon;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View lineView;

    /**
     * Written by CashierItemBinding.setCashierBean and read at the start of its executeBindings;
     * it may be null.
     */
    protected StoreCashierListBean.CashierBean cashierBean;
    protected CashierItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView checkedIcon
        , ImageView roleIcon
        , TextView accountText
        , TextView nameText
        , View lineView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkedIcon = checkedIcon;
        this.roleIcon = roleIcon;
        this.accountText = accountText;
        this.nameText = nameText;
        this.lineView = lineView;
    }

    /**
     * CashierItemBinding implements this by storing the bean, setting dirty bit 0x1 and requesting
     * a rebind. Null is accepted and leaves the views at their default values.
     */
    public abstract void setCashierBean(@Nullable StoreCashierListBean.CashierBean cashierBean);
}

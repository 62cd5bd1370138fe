/*
 * Holds the viewTop view and a protected curProduct field, declaring neither a setter nor a getter
 * for it; ItemProductTitleBindingImpl adds setCurProduct.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.ui.clue.model.bean.CurProductBean;

public abstract class ItemProductTitleBinding extends ViewDataBinding {
    @NonNull
    public final View viewTop;
    protected CurProductBean curProduct;

    protected ItemProductTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View viewTop
        ) {
        super(bindingComponent, root, localFieldCount);
        this.viewTop = viewTop;
    }

}

package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.CurProductBean;

/**
 * Holds the tvProductName TextView and the curProduct variable. The setter is declared only in the
 * subclass.
 */
public abstract class ItemProductContentBinding extends ViewDataBinding {

    // 变量
    protected CurProductBean curProduct;

    // view
    @NonNull
    public final TextView tvProductName;

    /**
     * The tvProductName view is the layout root itself.
     */
    protected ItemProductContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvProductName) {
        super(bindingComponent, root, localFieldCount);
        this.tvProductName = tvProductName;
    }

}

/*
 * Holds a product category, an item type, and handles to a category list and an empty-state view.
 * It declares no setters and binds nothing itself; the constructor only stores the two views it
 * receives.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.ui.clue.model.bean.ProductCategoryBean;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public abstract class ProductCategoryBinding extends ViewDataBinding {

    // 变量
    protected ProductCategoryBean category;

    /**
     * As a plain int this starts at 0 until assigned.
     */
    protected int itemType;

    // view
    @NonNull
    public final LuRecyclerView categoryList;
    @NonNull
    public final View emptyView;

    protected ProductCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LuRecyclerView categoryList, View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.categoryList = categoryList;
        this.emptyView = emptyView;
    }

}

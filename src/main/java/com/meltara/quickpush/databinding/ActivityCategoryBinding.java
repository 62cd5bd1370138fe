/*
 * Holds the category screen's two RecyclerViews in public final fields, passed in by a subclass.
 * It has no bindable variables.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityCategoryBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerFirst;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerSecond;

    /**
     * Both lists must be supplied already found. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.support.v7.widget.RecyclerView recyclerFirst
            , android.support.v7.widget.RecyclerView recyclerSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
    }
}

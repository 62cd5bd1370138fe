/*
 * Abstract base for bindings whose layout exposes one RecyclerView. It keeps that list in a public
 * final field and passes the root view and local field count through to ViewDataBinding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass finds the list in the inflated tree and passes it in; ConstraintRecyclerBinding
     * passes 0 observed fields.
     */
    protected RecyclerBinding(DataBindingComponent _bindingComponent, View _root,
                              int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

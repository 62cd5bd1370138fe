/*
 * Lets a subclass bind a row from its item alone: the position-taking bindItem is final and
 * forwards to the two-argument one. A null list becomes a new empty ArrayList, so the base always
 * has a list to fill.
 */
package com.meltara.quickpush.base;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseNewAdapter whose rows are bound from the item alone.
 */
public abstract class BaseAdapter<T, B extends ViewDataBinding> extends BaseNewAdapter<T, B> {

    public BaseAdapter(List<T> items, int layoutId) {
        super(items != null ? items : new ArrayList<T>(), layoutId);
    }

    protected abstract void bindItem(B binding, T item);

    @Override
    protected final void bindItem(B binding, T item, int position) {
        bindItem(binding, item);
    }
}

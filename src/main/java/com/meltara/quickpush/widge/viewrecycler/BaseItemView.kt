/*
 * Describes one row type in a multi-type RecyclerView list: a subclass creates its ViewHolder,
 * claims matching items and binds them.
 */
package com.meltara.quickpush.widge.viewrecycler

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.meltara.quickpush.ui.presenter.ItemClickListener

abstract class BaseItemView<T> {


    var itemBtnClickListener: ItemClickListener<T>?=null

    abstract fun getWhichDataBinding(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun getItemViewLayoutId(): Int

    /**
     * This should return true only for items this view renders, because the manager uses the first
     * match.
     */
    abstract fun isForViewType(item: T, position: Int): Boolean

    abstract fun onBindView(holder: RecyclerView.ViewHolder, item: T, position: Int)

}

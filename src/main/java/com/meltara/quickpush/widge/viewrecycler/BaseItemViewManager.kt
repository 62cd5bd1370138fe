/*
 * Keeps an ordered registry of row types and routes RecyclerView adapter calls to them.
 * getItemViewType and bindViewDataBinding both pick the first registered view whose isForViewType
 * matches, and getDataViewHolder creates the holder for that view's key. Registration order
 * therefore sets priority, and an unmatched item or key throws.
 */
package com.meltara.quickpush.widge.viewrecycler

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.ViewGroup

class BaseItemViewManager<T> {

    val itemViewCount: Int
        get() = allItemViews.size()
    private val allItemViews = SparseArray<BaseItemView<T>>()


    fun addItemView(itemView: BaseItemView<T>?): BaseItemViewManager<T> {
        // The key is the registration index, so the first view added gets 0 and the second gets 1;
        // a null argument is skipped and uses up no key.
        val viewType = allItemViews.size()
        if (itemView != null) {
            allItemViews.put(viewType, itemView)
        }
        return this
    }


    fun bindViewDataBinding(holder: RecyclerView.ViewHolder, item: T, position: Int) {

        for (i in 0 until allItemViews.size()) {
            val baseItemView = allItemViews.valueAt(i)
            if (baseItemView.isForViewType(item, position)) {
                baseItemView.onBindView(holder, item, position)
                return
            }
        }
        throw IllegalArgumentException("获取不到对应DataBindingView position=$position in data source")
    }

    fun getItemViewType(item: T?, position: Int): Int {

        // A null item maps to -1, which no key matches, so getDataViewHolder would throw for it.
        if (item == null)
            return -1

        for (i in 0 until allItemViews.size()) {
            if (allItemViews.valueAt(i).isForViewType(item, position)) {
                return allItemViews.keyAt(i)
            }
        }
        throw IllegalArgumentException("获取不到对应多type position=$position ")
    }

    fun getDataViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {

        for (i in 0 until allItemViews.size()) {
            val baseItemView = allItemViews.valueAt(i)
            if (viewType == allItemViews.keyAt(i)) {
                return baseItemView.getWhichDataBinding(parent)
            }
        }
        throw IllegalArgumentException("获取不到对应的databinding class ")
    }


}

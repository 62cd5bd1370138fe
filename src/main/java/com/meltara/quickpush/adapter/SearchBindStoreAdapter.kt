/*
 * Binds each store from a search result to a data-bound row, passing the store and its position to
 * the layout and showing the distance view only when isShowDistance is set.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.view.View
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.ItemBindStoreAdaperBinding
import com.meltara.quickpush.ui.scan.model.bean.SelectStoreListBean

class SearchBindStoreAdapter<T>(context: Context, items: MutableList<SelectStoreListBean.SelectStore>, layoutRes: Int, isShowDistance: Boolean) : BaseNewAdapter<SelectStoreListBean.SelectStore, ItemBindStoreAdaperBinding>(items, layoutRes) {

    private val context: Context

    /**
     * Public and read on every bind, so a change applies to rows bound afterwards. Rows already
     * shown keep their visibility until they are rebound.
     */
    var isShowDistance: Boolean = false

    init {
        this.context = context
        this.isShowDistance = isShowDistance
    }

    override fun bindItem(binding: ItemBindStoreAdaperBinding, item: SelectStoreListBean.SelectStore, position: Int) {
        binding.setSelectStore(item)
        binding.setPosition(position)
        if (isShowDistance) {
            binding.tvDistance.visibility = View.VISIBLE
        } else {
            binding.tvDistance.visibility = View.GONE
        }
    }

}

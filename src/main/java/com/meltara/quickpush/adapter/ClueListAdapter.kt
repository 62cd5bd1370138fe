package com.meltara.quickpush.adapter

import android.databinding.ViewDataBinding
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.clue.model.bean.ClueBean
import com.meltara.quickpush.widge.viewrecycler.BaseCrmAdapter
import com.meltara.quickpush.widge.viewrecycler.LoadMoreListener

/**
 * 线索列表: one row per clue. Rows are appended (addData), replaced (updateData) or filed by page
 * (addData(page, list), page 1 replacing); with onLoadMoreListener set it has its own load-more row.
 */
class ClueListAdapter(items: MutableList<ClueBean>) : BaseCrmAdapter<ClueBean, ViewDataBinding>(items, R.layout.item_bd_clue) {

    var onLoadMoreListener: LoadMoreListener? = null
        set(value) {
            field = value
            if (value != null) {
                enableLoadMore(value)
            }
        }

    fun addData(list: List<ClueBean>) {
        getItems().addAll(list)
        notifyDataSetChanged()
    }

    fun addData(page: Int, list: List<ClueBean>) = notifyListData(page, list)

    fun updateData(list: List<ClueBean>) = setNewData(list)

    /** The page whose request failed: a first page leaves the list, a later one shows the retry row. */
    fun setLoadMoreState(page: Int?) = notifyListFail(page)

    fun setEmptyView(layoutId: Int) = setEmptyViewRId(layoutId)

    fun setOnItemClickListener(click: (item: ClueBean, binding: ViewDataBinding) -> Unit) = setItemClick(click)

    fun setOnItemClick(click: (item: ClueBean, binding: ViewDataBinding) -> Unit) = setItemClick(click)
}

package com.meltara.quickpush.adapter

import android.content.Context
import android.databinding.ViewDataBinding
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.work.model.bean.SearchStoreBean

/**
 * 门店搜索结果: one row per store, in the given row layout.
 */
class SearchRecycleAdapter(context: Context, items: MutableList<SearchStoreBean.X>, layoutRes: Int) :
        BaseNewAdapter<SearchStoreBean.X, ViewDataBinding>(items, layoutRes) {

    override fun bindItem(binding: ViewDataBinding, item: SearchStoreBean.X, position: Int) {
        // data binding variable id of the store
        binding.setVariable(15, item)
    }
}

package com.meltara.quickpush.adapter

import android.content.Context
import android.databinding.ViewDataBinding
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.clue.model.bean.ProductsBean

/**
 * 线索门店的竞品: one row per brand with its products.
 */
class ClueStoreDetailAdapter(items: MutableList<ProductsBean>, context: Context) :
        BaseNewAdapter<ProductsBean, ViewDataBinding>(items, R.layout.item_clue_store_detail) {

    override fun bindItem(binding: ViewDataBinding, item: ProductsBean, position: Int) {
        // data binding variable id of the product
        binding.setVariable(15, item)
    }
}

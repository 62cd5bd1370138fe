package com.meltara.quickpush.adapter

import android.databinding.ViewDataBinding
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean

/**
 * 选择店员: one row per cashier of the store, with its check mark.
 */
class ChooseStoreCashierAdapter(items: MutableList<StoreCashierListBean.CashierBean>) :
        BaseNewAdapter<StoreCashierListBean.CashierBean, ViewDataBinding>(items, R.layout.item_store_choose_people) {

    /** The cashiers shown. */
    val listData: List<StoreCashierListBean.CashierBean> get() = items

    override fun bindItem(binding: ViewDataBinding, item: StoreCashierListBean.CashierBean, position: Int) {
        // data binding variable id of the cashier
        binding.setVariable(15, item)
    }
}

package com.meltara.quickpush.adapter

import android.databinding.ViewDataBinding
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.main.model.bean.BdmMerchant

/**
 * 商户列表: one row per merchant.
 */
class MerchantAdapter(items: MutableList<BdmMerchant>) :
        BaseNewAdapter<BdmMerchant, ViewDataBinding>(items, R.layout.item_bdm_merchat) {

    override fun bindItem(binding: ViewDataBinding, item: BdmMerchant, position: Int) {
        // data binding variable id of the merchant
        binding.setVariable(15, item)
    }
}

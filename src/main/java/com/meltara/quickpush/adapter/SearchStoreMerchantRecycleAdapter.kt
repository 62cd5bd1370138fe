/*
 * Binds an unsubmitted merchant to a row and sets four status step views. The authentication view
 * is always given style 33, while identity, card binding and store info each map their own status
 * code to a step style.
 */
package com.meltara.quickpush.adapter

import android.util.Log
import com.meltara.quickpush.base.BaseAdapter
import com.meltara.quickpush.databinding.ItemMerchantAdapterBinding
import com.meltara.quickpush.ui.work.model.bean.SearchMerchantBean

class SearchStoreMerchantRecycleAdapter<T> protected constructor() : BaseAdapter<SearchMerchantBean.UnsubmitMerchantResult, ItemMerchantAdapterBinding>(null, 0) {

    override fun bindItem(binding: ItemMerchantAdapterBinding, item: SearchMerchantBean.UnsubmitMerchantResult) {
        Log.e("=====accountType", "" + item.accountType)
        binding.setMerchant(item)
            //认证状态
        binding.authStatus.setStepStyle(33)
            //身份认证状态表
        binding.nameStatus.setStepStyle(when (item.identityStatus) {
            // Each mapping turns an unknown or missing status into -1. For example, identityStatus
            // 2 gives 33, and bindCardStatus 4 gives 22, the same as 3.
            1 -> 11
            2 -> 33
            3 -> 22
            else -> -1
        }
        )
            //绑卡状态
        binding.bindStatus.setStepStyle(when (item.bindCardStatus) {
            1 -> 33
            2 -> 11
            3, 4 -> 22
            else -> -1
        }
        )
            //填写商户信息状态
        binding.storeStatus.setStepStyle(when (item.storeStatus) {
            1 -> 11
            2 -> 33
            3, 4 -> 22
            else -> -1
        }
        )
    }

}

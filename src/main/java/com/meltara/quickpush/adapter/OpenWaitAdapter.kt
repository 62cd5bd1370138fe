/*
 * Binds each StoreListBean.X to a home-list row of four step indicators. The item's
 * identityStatus, bindCardStatus and storeStatus codes map to step styles, while authStatus always
 * gets 33.
 */
package com.meltara.quickpush.adapter

import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.ItemOpenWaitAdapterHomeBinding
import com.meltara.quickpush.ui.work.model.bean.StoreListBean

class OpenWaitAdapter(items: MutableList<StoreListBean.X>) : BaseNewAdapter<StoreListBean.X, ItemOpenWaitAdapterHomeBinding>(items, R.layout.item_open_wait_adapter_home) {

    override fun bindItem(binding: ItemOpenWaitAdapterHomeBinding, item: StoreListBean.X, position: Int) {
        binding.store = item
        // 11, 22 and 33 are StepSmallView step styles; -1 for an unknown status
        binding.authStatus.setStepStyle(33)
        with(binding) {
            // Each when sends any unlisted code, such as 0, to -1.
            nameStatus.setStepStyle(when(item.identityStatus) {
                1 -> 11
                2 -> 33
                3 -> 22
                else -> -1
            })

            // Here 1 gives 33 and 2 gives 11, the reverse of identityStatus and storeStatus; 3 and
            // 4 both give 22.
            bindStatus.setStepStyle(when(item.bindCardStatus) {
                1 -> 33
                2 -> 11
                3, 4 -> 22
                else -> -1
            })

            storeStatus.setStepStyle(when(item.storeStatus) {
                1 -> 11
                2 -> 33
                3, 4 -> 22
                else -> -1
            })
        }


    }
}

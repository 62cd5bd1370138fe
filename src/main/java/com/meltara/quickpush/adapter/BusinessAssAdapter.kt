/*
 * Binds each BusinessAssDetailResponse into an item_assistant_store_open row by giving the layout
 * the item and its position, and routes taps on the row's primaryAction and secondaryAction views
 * to itemClickListener.
 */
package com.meltara.quickpush.adapter

import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.ItemAssistantStoreOpenBinding
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssDetailResponse
import com.meltara.quickpush.ui.presenter.ItemClickListener

/**
 * 商家助理适配器
 */

class BusinessAssAdapter(items: MutableList<BusinessAssDetailResponse>) : BaseNewAdapter<BusinessAssDetailResponse,ItemAssistantStoreOpenBinding>(items,R.layout.item_assistant_store_open) {

    override fun bindItem(binding: ItemAssistantStoreOpenBinding, item: BusinessAssDetailResponse, position: Int) {
        binding.setPosition(position)
        binding.setItem(item)
        // Both actions report the same item and position, so a listener can tell them apart only
        // by the clicked view it receives; with no listener set, a tap does nothing.
        binding.primaryAction.setOnClickListener {
            itemClickListener?.onItemClick(it,item,position)
        }
        binding.secondaryAction.setOnClickListener{
            itemClickListener?.onItemClick(it,item,position)
        }
    }
    private var mItemClickListener: ItemClickListener<in BusinessAssDetailResponse>? = null

    fun setItemViewClick(itemClickListener: ItemClickListener<in BusinessAssDetailResponse>) {
        this.mItemClickListener = itemClickListener
    }



}

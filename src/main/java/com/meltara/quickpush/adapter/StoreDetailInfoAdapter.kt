/*
 * Builds one store row per StoreBean and maps storeStatus to a string resource, a background
 * drawable and a text color on tvOpenStatus. Every resource is resolved through the hosting
 * fragment, so binding requires the fragment to be attached: fragment.context!! throws when the
 * context is null. Statuses 3 and 4 share the same background and color and differ only in their
 * label.
 */
package com.meltara.quickpush.adapter

import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ItemStoreDetailInfoBinding
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.merchant.model.bean.StoreBean

/**
 * fragment supplies both the localized status strings and the Context used for drawables and
 * colors.
 */
class StoreDetailInfoAdapter(private val fragment: Fragment, items: MutableList<StoreBean>) : BaseNewAdapter<StoreBean, ItemStoreDetailInfoBinding>(items, R.layout.item_store_detail_info) {


    override  fun bindItem(binding: ItemStoreDetailInfoBinding, item: StoreBean, position: Int) {
        bindStoreStatus(binding, item, position)
    }

    fun bindStoreStatus(binding: ItemStoreDetailInfoBinding, item: StoreBean, i: Int) {
        // Hands the whole bean to the data-binding variable. Only tvOpenStatus is styled by hand
        // below.
        binding.storeBean= (item)
        // Any storeStatus other than 1..4 clears the text and background of tvOpenStatus, so a
        // reused row does not keep the label it showed last.
        when (item.storeStatus) {
            1 -> {
                binding.tvOpenStatus.setText(fragment.getString(R.string.tab_status_ing))
                binding.tvOpenStatus.setBackground(ContextCompat.getDrawable(fragment.context!!, R.drawable.bg_work_status_ing))
                binding.tvOpenStatus.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.open_ing_text))
            }
            2 -> {
                binding.tvOpenStatus.setText(fragment.getString(R.string.tab_status_success))
                binding.tvOpenStatus.setBackground(ContextCompat.getDrawable(fragment.context!!, R.drawable.bg_work_status_success))
                binding.tvOpenStatus.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.open_success_text))
            }
            3 -> {
                binding.tvOpenStatus.setText(fragment.getString(R.string.tab_status_return))
                binding.tvOpenStatus.setBackground(ContextCompat.getDrawable(fragment.context!!, R.drawable.bg_work_status_return))
                binding.tvOpenStatus.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.open_fail_text))
            }
            4 -> {
                binding.tvOpenStatus.setText(fragment.getString(R.string.tab_status_close_store))
                binding.tvOpenStatus.setBackground(ContextCompat.getDrawable(fragment.context!!, R.drawable.bg_work_status_return))
                binding.tvOpenStatus.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.open_fail_text))
            }
            else -> {
                binding.tvOpenStatus.setText("")
                binding.tvOpenStatus.setBackground(null)
            }
        }
    }
}

/*
 * Fills each item_unbind_hardware row from a HardwareBean through BaseNewAdapter. It sets the
 * layout's hardware and position variables, then styles the state label according to
 * receiveStatus. Taps on the top or bottom area go to the single listener registered through
 * setItemBtnClickListener; until one is set, taps do nothing.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.ItemUnbindHardwareBinding
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean
import com.meltara.quickpush.ui.presenter.ItemClickListener

class UnBindHardwareAdapter(items: MutableList<HardwareBean>, mContext: Context) : BaseNewAdapter<HardwareBean, ItemUnbindHardwareBinding>(items, R.layout.item_unbind_hardware) {
    /**
     * Used to resolve the state label's strings, colours and drawables.
     */
    private val context: Context = mContext
    private var itemBtnClickListener: ItemClickListener<HardwareBean>? = null

    fun setItemBtnClickListener(listener: ItemClickListener<HardwareBean>) {
        itemBtnClickListener = listener
    }


    override fun bindItem(binding: ItemUnbindHardwareBinding, item: HardwareBean, position: Int) {
        binding.hardware = item
        binding.position = position
        // Only receiveStatus exactly 1 gets the un-accept text and fail styling; 0 or any other
        // code gets the accept text with success styling. Both branches set text, colour and
        // background, so a recycled row never keeps the previous item's look.
        if (item.receiveStatus != 1) {
            binding.tvItemHardwareState.text = context.getString(R.string.unbind_hardware_type_accept)
            binding.tvItemHardwareState.setTextColor(ContextCompat.getColor(context, R.color.open_success_text))
            binding.tvItemHardwareState.background = ContextCompat.getDrawable(context, R.drawable.bg_work_status_success)
        } else {
            binding.tvItemHardwareState.text = context.getString(R.string.unbind_hardware_type_un_accept)
            binding.tvItemHardwareState.background = ContextCompat.getDrawable(context, R.drawable.bg_work_status_return)
            binding.tvItemHardwareState.setTextColor(ContextCompat.getColor(context, R.color.open_fail_text))
        }
        // Both areas report the same item and position. The clicked view, passed first, is what
        // tells them apart.
        binding.topLayout.setOnClickListener {
            itemBtnClickListener?.onItemClick(it, item, position)
        }
        binding.bottomLayout.setOnClickListener {
            itemBtnClickListener?.onItemClick(it, item, position)
        }
    }
}

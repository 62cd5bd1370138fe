package com.meltara.quickpush.adapter

import android.content.Context
import android.databinding.ViewDataBinding
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean

/**
 * 已售硬件列表: one row per device; its change and unbind buttons report to the item click listener.
 */
class SaleHardwareAdapter(items: MutableList<HardwareBean>, context: Context) :
        BaseNewAdapter<HardwareBean, ViewDataBinding>(items, R.layout.item_sale_hardware) {

    override fun bindItem(binding: ViewDataBinding, item: HardwareBean, position: Int) {
        // data binding variable ids of the device and its position
        binding.setVariable(15, item)
        binding.setVariable(25, position)
        val buttonClick = View.OnClickListener { itemClickListener?.onItemClick(it, item, position) }
        binding.root.findViewById<View>(R.id.btn_sale_hardware_change)?.setOnClickListener(buttonClick)
        binding.root.findViewById<View>(R.id.btn_sale_hardware_unbinding)?.setOnClickListener(buttonClick)
    }
}

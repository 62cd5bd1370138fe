package com.meltara.quickpush.adapter

import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.LeaseHardwareBinding
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean

/**
 * 租赁硬件列表: one row per leased device; its change button reports to the item click listener.
 */
class LeaseHardwareAdapter(items: MutableList<HardwareBean>) :
        BaseNewAdapter<HardwareBean, LeaseHardwareBinding>(items, R.layout.item_lease_hardware) {

    override fun bindItem(binding: LeaseHardwareBinding, item: HardwareBean, position: Int) {
        binding.setItem(item)
        binding.setMode(position)
        binding.btnLeaseHardwareChange.setOnClickListener { itemClickListener?.onItemClick(it, item, position) }
    }
}

/*
 * Shows a list of scanned devices, one item_distribute_and_recycle_equipment row each, and binds
 * each bean as variable 14 (bean). The adapter holds the caller's list itself, so the caller must
 * call a notify method after changing it.
 */
package com.meltara.quickpush.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.equipmentManage.model.bean.ScanEquipmentBean

/**
 * The scanned devices of the distribute / recycle screen.
 */
class ScanEquipmentAdapter(val items: List<ScanEquipmentBean>) : RecyclerView.Adapter<ScanEquipmentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_distribute_and_recycle_equipment, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(14, items[position])
        // Binding at once stops a recycled row from showing the previous device's values until the
        // next frame.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

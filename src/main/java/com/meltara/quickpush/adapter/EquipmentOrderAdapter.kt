package com.meltara.quickpush.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptEquipmentDetail

/**
 * A stock order's devices: an AcceptEquipmentDetail head per model, then an EquipmentSimpleDetail
 * row per serial number.
 */
class EquipmentOrderAdapter(val items: List<Any>) : RecyclerView.Adapter<EquipmentOrderAdapter.ViewHolder>() {

    private val itemHead = 1
    private val itemContent = 2

    override fun getItemViewType(position: Int): Int =
            if (items[position] is AcceptEquipmentDetail) itemHead else itemContent

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == itemHead) R.layout.item_equipment_order_head else R.layout.item_equipment_order_content
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(14, items[position])
        if (getItemViewType(position) == itemContent) {
            // The last row of a model group is its foot: no divider, the rounded bottom instead.
            holder.binding.setVariable(4, position + 1 == items.size || items[position + 1] is AcceptEquipmentDetail)
        }
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

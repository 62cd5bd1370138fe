/*
 * Lists the people in item_select_person rows and calls onSelect with the person tapped. Each row
 * binds variable 25 (position) to 0 and variable 14 (bean) to the person, then applies both at
 * once.
 */
package com.meltara.quickpush.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.equipmentManage.model.bean.SelectPersonBean

/**
 * The people equipment can be handed to; a tap reports the person.
 */
class SelectPersonAdapter(val items: List<SelectPersonBean>, val onSelect: (SelectPersonBean) -> Unit) : RecyclerView.Adapter<SelectPersonAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_select_person, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val person = items[position]
        // Every row gets 0 rather than its own index, so whatever the layout derives from position
        // is the same on all rows.
        holder.binding.setVariable(25, 0)
        holder.binding.setVariable(14, person)
        holder.binding.executePendingBindings()
        // The lambda captures this bind's person, and rebinding a recycled row replaces it, so a
        // tap reports the person currently shown.
        holder.itemView.setOnClickListener { onSelect(person) }
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

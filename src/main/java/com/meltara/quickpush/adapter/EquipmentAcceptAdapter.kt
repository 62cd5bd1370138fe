/*
 * Shows one mixed list of heading, equipment-detail and footer objects in a RecyclerView and picks
 * a layout for each row from the runtime class of its element. getItemViewType maps each element
 * to an int code, onCreateViewHolder inflates the matching data-binding layout for that code, and
 * onBindViewHolder hands the same element to the holder. Only the footer row wires a button, which
 * sends the footer's orderNo to the listener given to setOnClickListener.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ItemAcceptContentBinding
import com.meltara.quickpush.databinding.ItemAcceptFootBinding
import com.meltara.quickpush.databinding.ItemAcceptHeadBinding
import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptEquipmentDetail
import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemFooter
import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemHead

/**
 * The list is held by reference and is cleared and refilled by setData. Elements should be
 * AcceptItemHead, AcceptEquipmentDetail or AcceptItemFooter; any other type gets the footer code
 * and then fails the AcceptItemFooter cast on bind.
 */
class EquipmentAcceptAdapter(val content: Context, val items: MutableList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes pass between getItemViewType and onCreateViewHolder, and RecyclerView only
     * compares them, so they just need to be distinct ints.
     */
    private val itemHead = 1
    private val itemContent = 2
    private val itemFoot = 3

    var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener){
        mOnClickListener=listener
    }

    fun setData(data: List<Any>) {
        items.run {
            clear()
            addAll(data)
        }
        // No changed range is reported, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            itemHead -> HeadViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_accept_head, parent, false))
            itemContent -> ContentViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_accept_content, parent, false))
            else -> FootViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_accept_foot, parent, false))
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This dispatches on the holder class rather than the element, and the casts hold because
        // the holder for this position was created from the code that getItemViewType derived from
        // the same element.
        when(holder){
            is HeadViewHolder -> holder.bind(items[position] as AcceptItemHead)
            is ContentViewHolder -> holder.bind(items[position] as AcceptEquipmentDetail)
            is FootViewHolder -> holder.bind(items[position] as AcceptItemFooter)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AcceptItemHead -> itemHead
            is AcceptEquipmentDetail -> itemContent
            else -> itemFoot
        }
    }

    class HeadViewHolder(val binding: ItemAcceptHeadBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item:AcceptItemHead){
            // 14 is the generated BR id of the layout's item variable
            binding.setVariable(14, item)
            binding.executePendingBindings()
        }
    }

    class ContentViewHolder(val binding: ItemAcceptContentBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: AcceptEquipmentDetail){
            binding.setVariable(14,item)
            binding.executePendingBindings()
        }
    }

    /**
     * Unlike the other two holders this one is inner, so its click lambda can read the adapter's
     * mOnClickListener. That field is read at click time, so a listener set after binding still
     * gets clicks.
     */
    inner class FootViewHolder(val binding: ItemAcceptFootBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: AcceptItemFooter){
            binding.setVariable(14,item)
            binding.executePendingBindings()
            // The handler is replaced on every bind, so a recycled footer reports the orderNo of
            // the item it now shows.
            binding.acceptBtn.setOnClickListener {
                mOnClickListener?.onClickAcceptBtn(item.orderNo)
            }
        }
    }


    interface OnClickListener{
        fun onClickAcceptBtn(orderNo:String)
    }

}

/*
 * Builds hardware detail rows and routes taps on two views, relevanceEmployeeLayout and
 * unbindText, to a single ItemOnClickListener. Each tap passes the item and position captured when
 * the row was bound. The listener can be replaced or cleared with null at any time. Each handler
 * checks the listener when the tap happens, so a tap with no listener does nothing.
 */
package com.meltara.quickpush.adapter

import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ItemStoreHardwareDetailBinding
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.schoolHardware.model.bean.StoreHardwareDetailBean

class StoreHardwareDetailAdapter(items: MutableList<StoreHardwareDetailBean>): BaseNewAdapter<StoreHardwareDetailBean, ItemStoreHardwareDetailBinding>(items, R.layout.item_store_hardware_detail) {


    /**
     * Holds only the binding of the most recently bound row, because every bind overwrites it.
     */
    private var binding: ItemStoreHardwareDetailBinding? = null

    private var listener: ItemOnClickListener? = null

    override fun bindItem(binding: ItemStoreHardwareDetailBinding, item: StoreHardwareDetailBean, position: Int) {
        bindHardwareDetail(binding, item, position)
    }

    fun setOnClickListener(listener: ItemOnClickListener?) {
        this.listener = listener
    }

    /**
     * Each callback receives the item and position from the bind that attached the handler.
     */
    interface ItemOnClickListener {
        fun onClickRelevanceEmployee(item: StoreHardwareDetailBean, position: Int)

        fun onClickUnbind(item: StoreHardwareDetailBean, position: Int)
    }

    /**
     * The position is captured in both click handlers. If the list changes without a rebind,
     * callbacks still report the index from the last bind.
     */
    fun bindHardwareDetail(binding1: ItemStoreHardwareDetailBinding, item: StoreHardwareDetailBean, position: Int) {
        binding = binding1
        binding!!.hardwareDetail = (item)
        binding!!.relevanceEmployeeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (listener != null) {
                    listener!!.onClickRelevanceEmployee(item, position)
                }
            }
        })
        binding!!.unbindText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (listener != null) {
                    listener!!.onClickUnbind(item, position)
                }
            }
        })
    }


}

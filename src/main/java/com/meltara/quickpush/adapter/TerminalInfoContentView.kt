/*
 * Item view delegate for BaseItemView that handles rows whose showItemEscape is not true, using
 * the item_terminal_info_view layout. isForViewType picks the items, getWhichDataBinding creates
 * the holder, and onBindView binds the bean. Unlike the adapter's row holder, it never touches the
 * Alipay button, its status text or the status colour.
 */
package com.meltara.quickpush.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ItemTerminalInfoViewBinding
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean.X
import com.meltara.quickpush.widge.viewrecycler.BaseItemView

class TerminalInfoContentView(val isHtml: Boolean) : BaseItemView<X>() {
    override fun isForViewType(item: X, position: Int): Boolean {
        // Null or false returns true. For example, showItemEscape = true returns false, so this
        // delegate skips that item.
        return item.showItemEscape == null || !item.showItemEscape!!
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, item: X, position: Int) {
        // The cast relies on getWhichDataBinding having created this holder, and a holder of
        // another type would throw ClassCastException.
        val viewHolder = holder as TerminalListViewHolder
        viewHolder.bindData(item, position)
    }

    override fun getWhichDataBinding(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout id comes from getItemViewLayoutId, so creation and the declared layout stay
        // in step.
        val bindingq = DataBindingUtil.inflate<ItemTerminalInfoViewBinding>(inflater, getItemViewLayoutId(), parent, false)
        return TerminalListViewHolder(bindingq)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_terminal_info_view
    }
    inner class TerminalListViewHolder(val binding: ItemTerminalInfoViewBinding) : RecyclerView.ViewHolder(binding.getRoot()){
        fun bindData(bean: X, position: Int) {
            // data-binding variable ids: the item bean and the html flag
            binding.setVariable(14, bean)
            binding.setVariable(17, isHtml)
            binding.executePendingBindings()
            // Both taps forward the view, the bean and the position to the same callback, and
            // nothing happens while it is unset.
            binding.layoutChooseUserId.setOnClickListener({ v ->
                if (itemBtnClickListener != null) {
                    itemBtnClickListener!!.onItemClick(v, bean, position)
                }
            })
            binding.btnDeviceUnbind.setOnClickListener({ v ->
                if (itemBtnClickListener != null) {
                    itemBtnClickListener!!.onItemClick(v, bean, position)
                }
            })
        }
    }
}

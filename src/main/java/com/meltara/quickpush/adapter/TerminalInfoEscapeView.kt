/*
 * Supplies one row type for a recycler list built on BaseItemView, matching only items whose
 * showItemEscape flag is true. getWhichDataBinding inflates item_terminal_escaping_order_view and
 * wraps it in a HeadViewHolder. onBindView then casts the holder back and binds the bean, so it
 * must only receive holders created here.
 */
package com.meltara.quickpush.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ItemTerminalEscapingOrderViewBinding
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean
import com.meltara.quickpush.widge.viewrecycler.BaseItemView

class TerminalInfoEscapeView : BaseItemView<TerminalInfoListBean.X>() {
    inner class HeadViewHolder(val binding: ItemTerminalEscapingOrderViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(bean: TerminalInfoListBean.X, position: Int) {
            // 14 is the generated BR id of the layout's bean variable
            binding.setVariable(14, bean)
            binding.executePendingBindings()
            // Only the icon reports clicks. It passes the bean and its position to the inherited
            // itemBtnClickListener when one is set.
            binding.icon.setOnClickListener {
                itemBtnClickListener?.onItemClick(it, bean, position)
            }
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, item: TerminalInfoListBean.X, position: Int) {
        (holder as HeadViewHolder).bindData(item, position)
    }

    override fun getItemViewLayoutId() = R.layout.item_terminal_escaping_order_view

    override fun getWhichDataBinding(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding: ItemTerminalEscapingOrderViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemViewLayoutId(), parent, false)
        val headViewHolder = HeadViewHolder(binding)
        return headViewHolder
    }

    /**
     * A null flag counts as false, so the row only matches when showItemEscape is explicitly true.
     */
    override fun isForViewType(item: TerminalInfoListBean.X, position: Int) = item.showItemEscape != null && item.showItemEscape!!
}

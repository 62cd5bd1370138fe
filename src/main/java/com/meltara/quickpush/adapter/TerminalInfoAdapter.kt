/*
 * Shows a mutable list of X items in a RecyclerView using two data-bound row layouts.
 * getItemViewType returns 1001 when showItemEscape is true and 1002 otherwise, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then passes the bean to that
 * holder's bindData. Every holder reports taps to the one listener given to
 * setItemBtnClickListener, passing the tapped view, the bean and the position, so the receiver
 * tells actions apart by view. When isHtml is true, the normal rows hide the Alipay button and
 * status. setData refills the shared list and redraws all rows.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ItemTerminalEscapingOrderViewBinding
import com.meltara.quickpush.databinding.ItemTerminalInfoViewBinding
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean.X

class TerminalInfoAdapter(var items: MutableList<X>, val mContext: Context, val isHtml: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The single tap target for all holders; while it is null, taps are ignored.
     */
    private var itemBtnClickListener: ItemClickListener<in X>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        // Any viewType other than 1001, including 1002, falls through to the normal terminal row.
        viewHolder = when (viewType) {
            1001 -> {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                val headBinding = DataBindingUtil.inflate<ItemTerminalEscapingOrderViewBinding>(inflater, R.layout.item_terminal_escaping_order_view, parent, false)
                HeadViewHolder(headBinding)
            }
            else -> {
                val bindingq = DataBindingUtil.inflate<ItemTerminalInfoViewBinding>(inflater, R.layout.item_terminal_info_view, parent, false)
                TerminalListViewHolder(bindingq)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        // getItemViewType chose the holder type for this same position, so the bean at this
        // position fits the holder's layout.
        if (holder is HeadViewHolder) {
            holder.bindData(bean, position)
        } else if (holder is TerminalInfoAdapter.TerminalListViewHolder) {
            holder.bindData(bean, position)
        }
    }

    /**
     * Returns the backing list itself, so edits made through it reach the adapter, but no notify
     * call follows them here.
     */
    fun getListData(): MutableList<X> {
        return items
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A null showItemEscape counts as false. For example, true gives 1001 (head row), and null
        // or false gives 1002.
        return if (item.showItemEscape != null && item.showItemEscape!!) {
            1001
        } else {
            1002
        }
    }

    fun setItemBtnClickListener(listener: ItemClickListener<in X>) {
        this.itemBtnClickListener = listener
    }

    /**
     * Clears and refills the same list object instead of swapping it, so references from
     * getListData stay valid. notifyDataSetChanged then rebinds every row.
     */
    fun setData(items: List<X>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class TerminalListViewHolder(val binding: ItemTerminalInfoViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(bean: X, position: Int) {
            // data-binding variable ids: the item bean and the html flag
            binding.setVariable(14, bean)
            binding.setVariable(17, isHtml)
            // Applies the bound values now instead of waiting for the next frame.
            binding.executePendingBindings()
            // Visibility and the listener are set again on every bind because holders are
            // recycled. In html mode the button is always hidden.
            if (bean.showBindAlipayBtn() && !isHtml) {
                binding.btnBindAlipay.visibility = View.VISIBLE
                binding.btnBindAlipay.setOnClickListener({ v ->
                    if (itemBtnClickListener != null) {
                        itemBtnClickListener!!.onItemClick(v, bean, position)
                    }
                })
            } else {
                binding.btnBindAlipay.visibility = View.GONE
            }
            if (bean.showBindAlipayStatus() && !isHtml) {
                binding.tvAlipayBindStatus.visibility = View.VISIBLE
            } else {
                binding.tvAlipayBindStatus.visibility = View.GONE
            }
            // A syncStatus of 2 gets the success colour and any other value gets grey. The colour
            // is set on every bind so a recycled row never keeps an old colour.
            if(bean.syncStatus==2) {
                binding.tvAlipayBindStatus.setTextColor(ContextCompat.getColor(mContext,R.color.open_success_text))
            }else{
                binding.tvAlipayBindStatus.setTextColor(ContextCompat.getColor(mContext,R.color.common_color_999))
            }

            // Choosing a user and unbinding send the same callback, and the receiver tells them
            // apart by v.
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

    inner class HeadViewHolder(val binding: ItemTerminalEscapingOrderViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(bean: X, position: Int) {
            // data-binding variable id of the item bean
            binding.setVariable(14, bean)
            binding.executePendingBindings()
            // In head rows, only the icon forwards taps.
            binding.icon.setOnClickListener({ v ->
                if (itemBtnClickListener != null) {
                    itemBtnClickListener!!.onItemClick(v, bean, position)
                }
            })
        }
    }
}

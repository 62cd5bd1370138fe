/*
 * Shows a list of Alipay SMID entries, each with an authorization status and an action button
 * whose text and style depend on bizStatus. Rows are inflated through data binding from the layout
 * passed in. Taps on the action button go, with the row's bean and position, to the listener set
 * by setItemBtnClickListener. Because getItemViewType returns the position, every row has its own
 * view type.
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
import com.meltara.quickpush.databinding.ItemAlipayOperationAuthorizationListBinding
import com.meltara.quickpush.binding.BindingViewHolder
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.merchant.model.bean.AntShopSmidListBean

class AlipayOperationAuthorizationAdapter<T>(val context: Context, private val layoutRes: Int, private val list: List<AntShopSmidListBean.AntShopSmidBean>) : RecyclerView.Adapter<BindingViewHolder<ItemAlipayOperationAuthorizationListBinding>>() {

    private var itemBtnClickListener: ItemClickListener<AntShopSmidListBean.AntShopSmidBean>? = null

    fun setItemBtnClickListener(listener: ItemClickListener<AntShopSmidListBean.AntShopSmidBean>?) {
        itemBtnClickListener = listener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each bind sets the SMID text, then picks status text and button styling from bizStatus.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemAlipayOperationAuthorizationListBinding>, position: Int) {
        holder.binding.tvSmid.text = list[position].smid
        when(list[position].bizStatus){
            // Status 1 means not authorized: the status reads "未授权" and the button offers "授权"
            // (authorize) on the filled button background.
            1->{
                holder.binding.tvSmidStatus.text = "未授权"
                holder.binding.tvAlipayAuthorizationOperation.text = "授权"
                holder.binding.tvAlipayAuthorizationOperation.visibility = View.VISIBLE
                holder.binding.tvAlipayAuthorizationOperation.setTextColor(ContextCompat.getColor(context, R.color.common_color_999))
                holder.binding.tvAlipayAuthorizationOperation.setTextColor(ContextCompat.getColor(context,R.color.white))
                holder.binding.tvAlipayAuthorizationOperation.setBackgroundResource(R.drawable.common_btn_selector)
            }
            // Status 2 means authorization is in progress: the status turns yellow and a bordered
            // red button reads "查看" (view).
            2->{
                holder.binding.tvSmidStatus.text = "授权中"
                holder.binding.tvSmidStatus.setTextColor(ContextCompat.getColor(context, R.color.color_yellow_F3C53E))
                holder.binding.tvAlipayAuthorizationOperation.text = "查看"
                holder.binding.tvAlipayAuthorizationOperation.visibility = View.VISIBLE
                holder.binding.tvAlipayAuthorizationOperation.setTextColor(ContextCompat.getColor(context, R.color.color_red_FC5F46))
                holder.binding.tvAlipayAuthorizationOperation.setBackgroundResource(R.drawable.bg_btn_border_selector)
            }
            else->{
                holder.binding.tvSmidStatus.text = "已授权"
                holder.binding.tvSmidStatus.setTextColor(ContextCompat.getColor(context, R.color.color_green_7DCD65))
                holder.binding.tvAlipayAuthorizationOperation.visibility=View.INVISIBLE
            }
        }

        // The listener is read at tap time, so one set after binding still gets clicks, and
        // nothing happens while it is null; position is the one captured at bind.
        holder.binding.tvAlipayAuthorizationOperation.setOnClickListener { view ->
            itemBtnClickListener?.onItemClick(view, list[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  BindingViewHolder<ItemAlipayOperationAuthorizationListBinding> {
        // attachToRoot is false because RecyclerView attaches the view itself; layoutRes must
        // inflate to this binding type.
        val binding: ItemAlipayOperationAuthorizationListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * With one view type per position, RecyclerView only reuses a holder for the same position,
     * never for another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position// 和position 绑定.这样 每个viewType都是不同的
    }


}

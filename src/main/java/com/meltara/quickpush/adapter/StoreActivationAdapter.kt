/*
 * Builds one store-activation row per StoreActivationListInfo and picks the row's look from
 * acitiveStatus: the status label and its color, and which of the action button, the failure
 * message and the in-progress tip are shown. The base adapter calls bindItem for each row, and
 * bindItem hands off to bindActivationStatus. Clicks on the action button go to the listener set
 * through setItemBtnClickListener, together with that row's item and position. The listener can be
 * set after rows are bound, because the click handler reads the field only when a click happens.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ItemStoreActivationBinding
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.bankCardEnter.model.bean.StoreActivationListInfo

/**
 * mContext is used only to look up color resources for the status label.
 */
class StoreActivationAdapter(items: MutableList<StoreActivationListInfo>, private val mContext: Context) : BaseNewAdapter<StoreActivationListInfo, ItemStoreActivationBinding>(items, R.layout.item_store_activation) {


    override  fun bindItem(binding: ItemStoreActivationBinding, item: StoreActivationListInfo, position: Int) {
        bindActivationStatus(binding, item, position)
    }

    /**
     * Stays null until setItemBtnClickListener is called. The `in` projection accepts a listener
     * typed for StoreActivationListInfo or any of its supertypes.
     */
    private var itemBtnClickListener: ItemClickListener<in StoreActivationListInfo>? = null

    fun setItemBtnClickListener(listener: ItemClickListener<in StoreActivationListInfo>) {
        this.itemBtnClickListener = listener
    }

    /**
     * Rows are reused, so each of the four status branches sets the visibility of tvActivation,
     * llFailResultInfo and tvActivationIngTips explicitly. It never relies on what an earlier item
     * left behind.
     */
    fun bindActivationStatus(binding: ItemStoreActivationBinding, item: StoreActivationListInfo, i: Int) {
        binding.storeActivationListInfo= item
        binding.position=i
        val status = item.acitiveStatus
        // 1未激活 2激活失败 3激活中 4激活成功
        if (status == 1) {
            binding.tvSettleType.setText("未激活")
            binding.tvActivation.setVisibility(View.VISIBLE)
            binding.tvActivation.setText("激活")
            binding.llFailResultInfo.setVisibility(View.GONE)
            binding.tvActivationIngTips.setVisibility(View.GONE)
            binding.tvSettleType.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_999))
        } else if (status == 2) {
            binding.tvSettleType.setText("激活失败")
            binding.tvFailResultInfo.setText(item.allinpayErrorMsg)
            binding.llFailResultInfo.setVisibility(View.VISIBLE)
            binding.tvActivationIngTips.setVisibility(View.GONE)
            binding.tvActivation.setVisibility(View.VISIBLE)
            binding.tvActivation.setText("再次激活")
            binding.tvSettleType.setTextColor(ContextCompat.getColor(mContext, R.color.open_fail_text))
        } else if (status == 3) {
            binding.tvSettleType.setText("激活中")
            binding.tvActivationIngTips.setText(item.activatingMsg)
            binding.llFailResultInfo.setVisibility(View.GONE)
            binding.tvActivationIngTips.setVisibility(View.VISIBLE)
            binding.tvActivation.setVisibility(View.GONE)
            binding.tvSettleType.setTextColor(ContextCompat.getColor(mContext, R.color.open_ing_text))
        } else if (status == 4) {
            binding.tvSettleType.setText("激活成功")
            binding.llFailResultInfo.setVisibility(View.GONE)
            binding.tvActivation.setVisibility(View.GONE)
            binding.tvActivationIngTips.setVisibility(View.GONE)
            binding.tvSettleType.setTextColor(ContextCompat.getColor(mContext, R.color.open_success_text))
        }
        // A new handler replaces the previous one on every bind. A click therefore reports the
        // item and index i from this bind, not from the row's earlier contents.
        binding.tvActivation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (itemBtnClickListener != null) {
                    itemBtnClickListener!!.onItemClick(view, item, i)
                }
            }
        })
    }
}

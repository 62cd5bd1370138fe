/*
 * Fills one merchant row of a data-binding list. The base adapter passes the row binding, item and
 * position to bindItem, which sets the binding variables and colours two labels from boolean
 * flags. It then picks a status text and a location colour from settleStatus and routes three
 * click targets to one listener. Taps do nothing until setItemBtnClickListener supplies
 * itemBtnClickListener, because each handler calls it through a null-safe call.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.ItemBankCardEnterBinding
import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterMerchantListInfo
import com.meltara.quickpush.ui.presenter.ItemClickListener

/**
 * 商户list的adapter
 */
class OpenBankCardEnterAdapter(items: MutableList<EnterMerchantListInfo>, private val mContext: Context):BaseNewAdapter<EnterMerchantListInfo, ItemBankCardEnterBinding>(items, R.layout.item_bank_card_enter) {

    private var itemBtnClickListener: ItemClickListener<EnterMerchantListInfo>?=null

    fun setItemBtnClickListener(listener: ItemClickListener<EnterMerchantListInfo>){
        itemBtnClickListener=listener
    }

    /**绑定商户item数据*/
    override fun bindItem(binding: ItemBankCardEnterBinding, item: EnterMerchantListInfo, position: Int){
        binding.merchantInfo=item
        binding.position=position

        // Each flag sets a colour in both branches, because a recycled row would otherwise keep
        // the colour of the item it showed before.
        if (item.merchantColorType){
            binding.tvSubmitInfo.setTextColor(ContextCompat.getColor(mContext,R.color.color_red_FC5F46))
        }else{
            binding.tvSubmitInfo.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        }
        if (item.activityColorStatus){
            binding.mActivityStatusText.setTextColor(ContextCompat.getColor(mContext,R.color.color_red_FC5F46))
        }else{
            binding.mActivityStatusText.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        }

        // settleStatus sets both the mLocation colour and the tvSubmitInfo text. For example, 3
        // gives open_fail_text with enter_settle_status_3, and 1 and 2 share open_ing_text but
        // show different strings. The colour of tvSubmitInfo was already set by merchantColorType
        // above and is not changed here.
        when(item.settleStatus){
            0->{
                binding.mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_999))
                binding.tvSubmitInfo.text=mContext.getString(R.string.enter_settle_status_0)
            }
            1->{
                binding.mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.open_ing_text))
                binding.tvSubmitInfo.text=mContext.getString(R.string.enter_settle_status_1)
            }
            2->{
                binding.mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.open_ing_text))
                binding.tvSubmitInfo.text=mContext.getString(R.string.enter_settle_status_2)
            }
            3->{
                binding.mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.open_fail_text))
                binding.tvSubmitInfo.text=mContext.getString(R.string.enter_settle_status_3)
            }
            4->{
                binding.mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.open_success_text))
                binding.tvSubmitInfo.text=mContext.getString(R.string.enter_settle_status_4)
            }
            5->{
                binding.mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.open_fail_text))
                binding.tvSubmitInfo.text=mContext.getString(R.string.enter_settle_status_5)
            }
            6->{
                binding.mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_999))
                binding.tvSubmitInfo.text=mContext.getString(R.string.enter_settle_status_6)
            }
            7->{
                binding.mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_999))
                binding.tvSubmitInfo.text=mContext.getString(R.string.enter_settle_status_7)
            }
            else->{
                binding.mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_999))
                binding.tvSubmitInfo.text=mContext.getString(R.string.enter_settle_status_7)
            }
        }

        // All three views send the same item and position, and the clicked view is passed as it,
        // so the listener tells the targets apart by that view. The lambdas are attached again on
        // every bind, so a recycled row reports the item and position it now shows.
        binding.tvSubmitInfo.setOnClickListener{itemBtnClickListener?.onItemClick(it,item,position)}
        binding.mRoot.setOnClickListener{itemBtnClickListener?.onItemClick(it,item,position)}
        binding.mActivityStatusText.setOnClickListener{itemBtnClickListener?.onItemClick(it,item,position)}
    }

}

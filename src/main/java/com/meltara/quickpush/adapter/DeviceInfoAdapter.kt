/*
 * Binds each DeviceInfoListBean.X into an item_device_info row and decides which device actions
 * the row offers. When isHtml is set, the unbind, change and Alipay-bind buttons and the Alipay
 * status text are all hidden. Otherwise the item's showBindAlipayStatus(), showBindAlipayBtn() and
 * isUnbindFlag decide what shows. Taps on any of the three buttons go to the one listener given to
 * setItemBtnClickListener, which tells them apart by the clicked view.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.ItemDeviceInfoBinding
import com.meltara.quickpush.ui.store.model.bean.DeviceInfoListBean
import com.meltara.quickpush.ui.presenter.ItemClickListener

class DeviceInfoAdapter(items: MutableList<DeviceInfoListBean.X>, private val mContext: Context, private val isHtml: Boolean) : BaseNewAdapter<DeviceInfoListBean.X,ItemDeviceInfoBinding>(items,R.layout.item_device_info) {

    override fun bindItem(binding: ItemDeviceInfoBinding, item: DeviceInfoListBean.X, position: Int) {
        binding.setItem(item)
        if (isHtml) {
            binding.btnDeviceUnbind.visibility = View.GONE
            binding.btnDeviceChange.visibility = View.GONE
            binding.btnAlipayBind.visibility = View.GONE
            binding.tvAlipayBindStatus.visibility=View.GONE
        }else{
            if (item.showBindAlipayStatus()){
                binding.tvAlipayBindStatus.visibility=View.VISIBLE
            }else{
                binding.tvAlipayBindStatus.visibility=View.GONE
            }
        if (item.showBindAlipayBtn()){
                binding.btnAlipayBind.visibility=View.VISIBLE
            }else{
                binding.btnAlipayBind.visibility=View.GONE
            }
            binding.btnDeviceChange.visibility = View.VISIBLE
            // Only an isUnbindFlag of exactly 2 shows the unbind button; 0, 1 or any other value
            // hides it.
            if (item.isUnbindFlag==2) {
               binding.btnDeviceUnbind.visibility = View.VISIBLE
            }else{
                binding.btnDeviceUnbind.visibility = View.GONE
            }
        }
        // The Alipay-bind listener is attached only when the item asks for the button, even in
        // isHtml mode where the button is already hidden.
        if (item.showBindAlipayBtn()){
            binding.btnAlipayBind.setOnClickListener{
                if (itemBtnClickListener != null) {
                    itemBtnClickListener?.onItemClick(it, item, position)
                }
            }
        }
        // The status color is set even when the text is hidden: a syncStatus of 2 gives the
        // success color, and any other value gives the 999 gray.
        if (item.syncStatus==2){
            binding.tvAlipayBindStatus.setTextColor(ContextCompat.getColor(mContext, R.color.open_success_text))
        }else{
            binding.tvAlipayBindStatus.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_999))
        }
        // Change and unbind listeners are set on every bind, whatever their visibility; until a
        // listener is registered, taps do nothing.
        binding.btnDeviceChange.setOnClickListener {
            if (itemBtnClickListener != null) {
                itemBtnClickListener?.onItemClick(it, item, position)
            }
        }
        binding.btnDeviceUnbind.setOnClickListener {
            if (itemBtnClickListener != null) {
                itemBtnClickListener?.onItemClick(it, item, position)
            }
        }
    }

    private var itemBtnClickListener: ItemClickListener<in DeviceInfoListBean.X>? = null

    fun setItemBtnClickListener(listener: ItemClickListener<in DeviceInfoListBean.X>) {
        this.itemBtnClickListener = listener
    }
}

/*
 * Shows the store device-info screen for the merchant side by reusing DeviceInfoFragment. It
 * clears isLazyLoad after the parent's view setup.
 */
package com.meltara.quickpush.ui.merchant.view

import android.os.Bundle
import com.meltara.quickpush.ui.store.view.DeviceInfoFragment

/**
 * @function 商户设备信息
 */

class MerchantDeviceInfoFragment : DeviceInfoFragment() {

    companion object {
        /**
         * Stores storeId and isHtml in the arguments bundle, which survives fragment recreation;
         * the return type is the parent class.
         */
        fun newInstance(storeId: Int, isHtml: Boolean): DeviceInfoFragment {
            val merchantInfoFragment = MerchantDeviceInfoFragment()
            val bundle = Bundle()
            bundle.putInt("storeId", storeId)
            bundle.putBoolean("isHtml", isHtml)
            merchantInfoFragment.arguments = bundle
            return merchantInfoFragment
        }
    }

    override fun initView() {
        super.initView()
        // Set after super.initView(), so it replaces any value the parent setup assigned.
        isLazyLoad = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

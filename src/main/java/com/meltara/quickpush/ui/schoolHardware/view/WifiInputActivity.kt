/*
 * Collects a Wi-Fi name and password and hands both to WifiQrActivity.run; a blank name is
 * rejected with a toast.
 */
package com.meltara.quickpush.ui.schoolHardware.view

import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.WifiConfigBinding
import com.meltara.quickpush.util.toast

/**
 * The Wi-Fi name and password a device is to join; next shows their configuration QR code.
 */
class WifiInputActivity : BaseActivity<WifiConfigBinding>() {

    override fun getLayoutId() = R.layout.activity_wifi_input

    override fun initView() {
        setToolbarTitle(R.string.wifi_qr_title)
    }

    override fun loadData() {}

    override fun onClick(v: View?) {
        if (v == mBinding.nextButton) {
            val wifiName = mBinding.wifiNameInput.text.toString().trim()
            if (wifiName.isEmpty()) {
                toast(getString(R.string.wifi_name_empty))
                return
            }
            // The password is passed untrimmed and may be empty; only the name must be non-blank.
            WifiQrActivity.run(this, wifiName, mBinding.wifiPasswordInput.text.toString())
        }
    }
}

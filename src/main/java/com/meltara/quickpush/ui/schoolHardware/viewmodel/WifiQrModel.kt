/*
 * Requests a QR code built from a Wi-Fi name, a password and a brand value, and publishes the
 * returned bean through mWifiQrBean. The first request shows the refresh indicator and later ones
 * show the loading layout, and doFinally clears both.
 */
package com.meltara.quickpush.ui.schoolHardware.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.schoolHardware.model.bean.WifiQrBean
import com.meltara.quickpush.ui.schoolHardware.model.request.WifiQrRequest
import com.meltara.quickpush.util.RxHelper

class WifiQrModel : RxViewModel() {
    val mWifiQrBean = MutableLiveData<WifiQrBean>()

    /**
     * Each call builds a fresh request and replaces mWifiQrBean on success; the earlier value
     * stays until a reply arrives.
     */
    fun getWifiQrCode(wifiName: String, wifiPassword: String, brand: Int) {
        mHttp.run {
            RxHelper.handleApiCall(
                this.getWifiQrCode(WifiQrRequest(wifiName, wifiPassword, brand))
            ).doOnSubscribe {
                if (isFirst) {
                    refreshing.value = true
                } else {
                    showLoadingLayout.value = true
                }
                // Clearing isFirst here means every call after the first shows the loading layout
                // instead of refreshing.
                isFirst = false
            }.doFinally {
                showLoadingLayout.value = false
                refreshing.value = false
            }.subscribeWith(object : ResultObserver<WifiQrBean>() {
                override fun onSuccess(data: WifiQrBean) {
                    mWifiQrBean.value = data
                }
            }).let {
                addDispose(it)
            }
        }
    }
}

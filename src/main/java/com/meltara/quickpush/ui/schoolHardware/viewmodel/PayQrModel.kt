/*
 * Fetches a payment QR code for a brand value and publishes the returned bean through
 * mPayQrCodeBean. The base view model's isFirst flag decides whether the request shows the refresh
 * indicator or the loading layout.
 */
package com.meltara.quickpush.ui.schoolHardware.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.schoolHardware.model.bean.PayQrCodeBean
import com.meltara.quickpush.ui.schoolHardware.model.request.PayQrCodeRequest
import com.meltara.quickpush.util.RxHelper

class PayQrModel : RxViewModel() {
    val mPayQrCodeBean = MutableLiveData<PayQrCodeBean>()

    fun getPayQrCode(brand: Int) {
        mHttp.run {
            RxHelper.handleApiCall(
                this.getPayQrCode(PayQrCodeRequest(brand))
            ).doOnSubscribe {
                // The first request of this model sets refreshing, and every later one shows the
                // loading layout; isFirst is cleared on each subscribe, so a second call always
                // takes the else branch.
                if (isFirst) {
                    refreshing.value = true
                } else {
                    showLoadingLayout.value = true
                }
                isFirst = false
            }.doFinally {
                showLoadingLayout.value = false
                refreshing.value = false
            }.subscribeWith(object : ResultObserver<PayQrCodeBean>() {
                override fun onSuccess(data: PayQrCodeBean) {
                    mPayQrCodeBean.value = data
                }
            }).let {
                addDispose(it)
            }
        }
    }
}

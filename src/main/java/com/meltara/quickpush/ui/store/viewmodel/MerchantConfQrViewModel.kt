/*
 * Requests the merchant configuration QR code for a store and exposes the result through
 * mQrUrlBean. The refreshing flag covers the request.
 */
package com.meltara.quickpush.ui.store.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.store.model.bean.MerchantUrlBean
import com.meltara.quickpush.ui.store.model.request.MerchantUrlRequest
import com.meltara.quickpush.util.RxHelper

/**
 * Dragonfly
 * 获取商家配置二维码
 */

class MerchantConfQrViewModel : RxViewModel() {

    /**
     * 二维码
     */
    val mQrUrlBean = MutableLiveData<MerchantUrlBean>()

    /**
     * deviceType may be null and is passed unchanged into the request. refreshing is cleared in
     * doFinally, so it resets on any end, including disposal.
     */
    fun getMerchantQrCodeResult(storeId: Int, deviceType: Int?) {
        val disposable = RxHelper.applySchedulers(mHttp.getMerchantQrUrl(MerchantUrlRequest(storeId,deviceType)))
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<MerchantUrlBean>() {
                    override fun onSuccess(data: MerchantUrlBean) {
                        mQrUrlBean.value = data
                    }
                })
        addDispose(disposable)
    }

}

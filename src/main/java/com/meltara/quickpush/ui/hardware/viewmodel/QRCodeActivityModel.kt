/*
 * Queries the result of a QR code binding and publishes the returned QrBindBean through
 * mQrBindBean. The loading layout shows from subscription until the request ends, and the
 * subscription goes to addDispose for the base RxViewModel to manage.
 */
package com.meltara.quickpush.ui.hardware.viewmodel

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.hardware.model.bean.QrBindBean
import com.meltara.quickpush.ui.hardware.model.request.QrBindRequest
import com.meltara.quickpush.util.applySchedulers

class QRCodeActivityModel : RxViewModel() {

    val mQrBindBean = MutableLiveData<QrBindBean>()

    @SuppressLint("CheckResult")
    fun queryQrBindResult(request: QrBindRequest) {
        mHttp.queryQrBindResult(request)
            .applySchedulers()
            .doOnSubscribe {
                showLoadingLayout.value = true
            }
            .doFinally {
                showLoadingLayout.value = false
            }
            .subscribeWith(object : ResultObserver<QrBindBean>() {
                override fun onSuccess(data: QrBindBean) {
                    // Each call makes a single request, so a caller wanting a newer result must
                    // call queryQrBindResult again.
                    mQrBindBean.value = data
                }
            }).apply {
                addDispose(this)
            }
    }
}

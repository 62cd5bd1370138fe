/*
 * Drives a two-step flow: first an SMS code is sent to a phone number, then the code is submitted
 * to checkSmsAndCreateQr. The two calls share only the loading flag, so the caller decides the
 * order. Each request raises showLoadingLayout while it runs and reports success through its own
 * LiveData.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.request.PublicSmsCodeRequest
import com.meltara.quickpush.ui.merchant.model.bean.CheckBusinessBean
import com.meltara.quickpush.ui.merchant.model.request.CheckBusinessRequest
import com.meltara.quickpush.util.RxHelper

class CheckBusinessViewModel : RxViewModel() {

    /**
     * Only ever set to true, after a successful send; nothing here resets it.
     */
    val isSendSmsSuccess = MutableLiveData<Boolean>()

    val mCheckBusinessBean = MutableLiveData<CheckBusinessBean>()

    fun sendMsg(phone: String) {
        addDispose(
            RxHelper.applySchedulers(mHttp.unBindDeviceSmsSend(PublicSmsCodeRequest(phone, 4)))
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }.doAfterTerminate {
                    showLoadingLayout.value = false
                }.subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        isSendSmsSuccess.value = true
                    }
                })
        )
    }

    fun checkSms(request: CheckBusinessRequest) {
        addDispose(
            RxHelper.applySchedulers(mHttp.checkSmsAndCreateQr(request))
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }.doAfterTerminate {
                    showLoadingLayout.value = false
                }.subscribeWith(object : ResultObserver<CheckBusinessBean>() {
                    override fun onSuccess(data: CheckBusinessBean) {
                        // Receives the bean from a successful check; a failure leaves the last
                        // value unchanged.
                        mCheckBusinessBean.value = data
                    }
                })
        )
    }

}

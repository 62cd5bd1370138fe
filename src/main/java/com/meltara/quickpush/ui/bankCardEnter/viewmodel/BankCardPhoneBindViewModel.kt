/*
 * Drives the bank-card phone binding step. sendCode requests an SMS code, and checkSmsCode submits
 * the code the user typed, each with the merchant id and phone number. Both show the shared
 * loading layout while running. Each posts true only on success; a failure posts nothing, so
 * observers react to success alone.
 */
package com.meltara.quickpush.ui.bankCardEnter.viewmodel

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardCheckSmsRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardSendSmsRequest
import com.meltara.quickpush.util.RxHelper

/**
 * 发送验证码 校验短信验证码
 *
 */
class BankCardPhoneBindViewModel : RxViewModel() {

    /**
     * sendCode sets this to true when its request succeeds, and checkSmsCode does the same for
     * isSmsSuccess. Neither is set to false in this class.
     */
    val isSmsRight =MutableLiveData<Boolean>()
    val isSmsSuccess = MutableLiveData<Boolean>()
    /**
     * 获取验证码
     */
    fun sendCode(merchantId: Int, phone: String) {
        val disposable = RxHelper.wrap(mHttp.sendBankCardSms(BankCardSendSmsRequest(merchantId,phone)))
            .doOnSubscribe(Consumer{showLoadingLayout.value = true})
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    isSmsRight.value = true
                }

            })
        this.addDispose(disposable)
    }

    /**
     * 验证验证码
     */
    fun checkSmsCode(merchantId: Int, phone: String, smsCode: String) {
        // The three values go into one BankCardCheckSmsRequest in the order merchantId, phone,
        // smsCode.
        val disposable = RxHelper.wrap(mHttp.checkBankCardSms(BankCardCheckSmsRequest(merchantId,phone,smsCode)))
            .doOnSubscribe(Consumer{showLoadingLayout.value = true})
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    isSmsSuccess.value = true
                }
            })
        this.addDispose(disposable)
    }
}

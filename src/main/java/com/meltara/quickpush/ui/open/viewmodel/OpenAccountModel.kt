/*
 * Runs the phone-based account-opening calls: pre-create, sending an SMS code, verifying that code
 * and creating the merchant. Each is a single network request whose response is posted to its own
 * LiveData field. The class enforces no order between these calls, so any sequencing is up to the
 * caller. No call overrides onFailure, so every failure goes through the base ResultObserver
 * handling. Every subscription is registered with addDispose.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.open.model.bean.MerchantCreateBean
import com.meltara.quickpush.ui.open.model.bean.SendMsgResultBean
import com.meltara.quickpush.ui.open.model.request.CreateRequest
import com.meltara.quickpush.ui.open.model.request.PrecreateRequest
import com.meltara.quickpush.ui.open.model.request.SmsCodeRequest
import com.meltara.quickpush.ui.open.model.request.SmsVerifyRequest
import com.meltara.quickpush.util.applySchedulers

class OpenAccountModel : RxViewModel() {

    val smsCodeBean = MutableLiveData<Default>()
    val createMerchantBean = MutableLiveData<MerchantCreateBean>()
    /**
     * preCreateBean and smsSendBean hold the same bean type, so the view can tell a pre-create
     * reply from a plain code send only by which field emits.
     */
    val preCreateBean = MutableLiveData<SendMsgResultBean>()
    val smsSendBean = MutableLiveData<SendMsgResultBean>()


    /**
     * The phone and code are wrapped into SmsVerifyRequest, and the loading overlay is shown for
     * the duration of the request.
     */
    fun smsVerify(phone: String, smsCode: String) {
        mHttp.verifyOpenSmsCode(SmsVerifyRequest(phone, smsCode))
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    smsCodeBean.value = data
                }
            })
            .also { addDispose(it) }

    }

    /**
     * mClueId may be null and is passed unchanged into CreateRequest, with nameString as the
     * second argument.
     */
    fun createMerchant(phone: String, nameString: String, mClueId: String?) {
        mHttp.createMerchant(CreateRequest(phone, nameString, mClueId))
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<MerchantCreateBean>() {
                override fun onSuccess(data: MerchantCreateBean) {
                    createMerchantBean.value = data
                }

            })
            .also { addDispose(it) }

    }

    /**
     * There is no doOnSubscribe or doFinally here, so the loading overlay is not shown while this
     * request runs.
     */
    fun preCreate(phone: String) {
        mHttp.precreate(PrecreateRequest(phone))
            .applySchedulers()
            .subscribeWith(object : ResultObserver<SendMsgResultBean>() {
                override fun onSuccess(data: SendMsgResultBean) {
                    preCreateBean.value = data
                }
            })
            .also { addDispose(it) }

    }

    /**
     * Like preCreate, this sends the phone without touching the loading overlay; its reply goes to
     * smsSendBean rather than preCreateBean.
     */
    fun sendCode(phone: String) {
        mHttp.sendOpenSmsCode(SmsCodeRequest(phone))
            .applySchedulers()
            .subscribeWith(object : ResultObserver<SendMsgResultBean>() {
                override fun onSuccess(data: SendMsgResultBean) {
                    smsSendBean.value = data
                }
            })
            .also { addDispose(it) }
    }

}

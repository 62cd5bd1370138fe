/*
 * Backs the login screen: password login, binding to QuickPush, and sending and checking a login
 * SMS code from a dialog. Each method makes one api call and writes the successful payload to its
 * own LiveData. The screen reacts by observing mLoginBean, mQuickPushLoginBean, smsSendBean,
 * smsCodeBean and checkSmsOver. Every method except dialogSendSms raises the shared loading flag
 * while its request runs.
 */
package com.meltara.quickpush.ui.auth.viewmodel

import android.arch.lifecycle.MutableLiveData
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.bean.LoginBean
import com.meltara.quickpush.ui.auth.model.bean.QuickPushLoginBean
import com.meltara.quickpush.ui.auth.model.request.BindRequest
import com.meltara.quickpush.ui.auth.model.request.LoginRequest
import com.meltara.quickpush.ui.open.model.bean.SendMsgResultBean
import com.meltara.quickpush.ui.open.model.request.SmsCodeRequest
import com.meltara.quickpush.ui.open.model.request.SmsVerifyRequest
import com.meltara.quickpush.util.RxHelper

class LoginViewModel : RxViewModel() {
    /**
     * Declared var, so replacing the instance would detach anything already observing the old one.
     */
    var mLoginBean = MutableLiveData<LoginBean>()
    var mQuickPushLoginBean = MutableLiveData<QuickPushLoginBean>()
    val smsSendBean = MutableLiveData<SendMsgResultBean>()
    val smsCodeBean = MutableLiveData<Default>()
    /**
     * Despite its name, it is set true only when the login stream completes, never by the SMS
     * dialog methods.
     */
    val checkSmsOver=MutableLiveData<Boolean>()


    // 登录
    fun login(request: LoginRequest) {
        val subscription = RxHelper.wrap(api.login(request))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<LoginBean>() {
                    override fun onSuccess(data: LoginBean) {
                        mLoginBean.value = data
                    }

                    // RxJava never calls onComplete after onError, so checkSmsOver stays unset
                    // when login fails. The call to super.onComplete keeps the base observer's own
                    // completion handling.
                    override fun onComplete() {
                        super.onComplete()
                        checkSmsOver.value=true
                    }
                })
        addDispose(subscription)
    }

    //QuickPush 绑定
    fun bindQuickPush(request: BindRequest) {
        val subscription = RxHelper.wrap(api.bindQuickPush(request))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<QuickPushLoginBean>() {
                    override fun onSuccess(data: QuickPushLoginBean) {
                        mQuickPushLoginBean.value = data
                    }
                })
        addDispose(subscription)
    }
    fun dialogSendSms(phone: String) {
        // There is no doOnSubscribe or doFinally here, so sending the code shows no loading
        // indicator.
        val subscription = RxHelper.wrap(api.sendLoginSmsCode(SmsCodeRequest(phone)))
                .subscribeWith(object : ResultObserver<SendMsgResultBean>() { //发送验证码
                    override fun onSuccess(data: SendMsgResultBean) {
                        smsSendBean.value = data
                    }
                })
        addDispose(subscription)
    }

    fun dialogCheckSms(phone: String, smsCode: String) {
        // Pairs the phone with the entered code. Only the success path writes smsCodeBean, whose
        // payload type is Default.
        val subscription = RxHelper.wrap(api.verifyLoginSmsCode(SmsVerifyRequest(phone, smsCode)))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        smsCodeBean.value = data
                    }
                })
        addDispose(subscription)
    }


}

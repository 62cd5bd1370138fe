/*
 * Runs the forgotten-password flow: it sends an SMS code to a phone number and then submits the
 * reset request. Both methods follow the same pattern. Each wraps the api call, shows the loading
 * flag while the call runs, and posts the successful payload to its own LiveData. The screen
 * observes that LiveData to move between steps.
 */
package com.meltara.quickpush.ui.auth.viewmodel

import android.arch.lifecycle.MutableLiveData
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.bean.ForgetPasswordResult
import com.meltara.quickpush.ui.auth.model.bean.SendMessageResult
import com.meltara.quickpush.ui.auth.model.request.ForgetPwdRequest
import com.meltara.quickpush.ui.auth.model.request.ForgetSmsCodeRequest
import com.meltara.quickpush.util.RxHelper

/**
 * 忘记密码界面数据请求
 */
class ForgetPwdActivityModel : RxViewModel() {
    /**
     * Set only by sendSms, and only on success.
     */
    val mSmsResult = MutableLiveData<SendMessageResult>()
    val mForgetResult = MutableLiveData<ForgetPasswordResult>()

    /**
     * 发送验证码
     */
    fun sendSms(phoneNum: String) {
        // The raw phone string is wrapped into ForgetSmsCodeRequest here, so callers don't build
        // the request object themselves.
        val disposable = RxHelper.wrap(api.sendForgetSmsCode(ForgetSmsCodeRequest(phoneNum)))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<SendMessageResult>() {
                    override fun onSuccess(data: SendMessageResult) {
                        mSmsResult.value = data
                    }
                })
        addDispose(disposable)
    }

    /**
     * 忘记密码提交
     */
    fun submitForgetPwd(forgetPwdRequest: ForgetPwdRequest) {
        // Nothing here checks that sendSms ran first, so the order of the two steps is left to the
        // caller.
        val disposable = RxHelper.wrap(api.forgetPassword(forgetPwdRequest))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<ForgetPasswordResult>() {
                    override fun onSuccess(data: ForgetPasswordResult) {
                        mForgetResult.value = data
                    }
                })
        addDispose(disposable)
    }
}

/*
 * Changes the user's password and then ends the session. upDataPwd sends the change request and,
 * only after it succeeds, calls logout. The logout response is the one published in
 * mQuickPushLoginBean. Each request raises the shared loading flag while it runs and registers its
 * subscription with addDispose.
 */
package com.meltara.quickpush.ui.auth.viewmodel

import android.arch.lifecycle.MutableLiveData
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.bean.QuickPushLoginBean
import com.meltara.quickpush.ui.auth.model.request.ChangePwdRequest
import com.meltara.quickpush.util.RxHelper

class ChangePasswordActivityModel : RxViewModel() {
    /**
     * Filled only by the logout response, never by the password-change response itself.
     */
    val mQuickPushLoginBean = MutableLiveData<QuickPushLoginBean>()

    fun upDataPwd(request: ChangePwdRequest) {
        val subscription = RxHelper.wrap(api.updatePassword(request))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<QuickPushLoginBean>() {
                    override fun onSuccess(data: QuickPushLoginBean) {
                        // The password-change payload is discarded, so success shows up only
                        // indirectly, through the logout that follows.
                        logout()
                    }
                })
        addDispose(subscription)
    }
    // 登出
    fun logout() {
        // Can also be called on its own, apart from a password change.
        val subscription = RxHelper.wrap(api.logout(Default()))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<QuickPushLoginBean>() {
                    override fun onSuccess(data: QuickPushLoginBean) {
                        mQuickPushLoginBean.value = data
                    }
                })
        addDispose(subscription)
    }
}

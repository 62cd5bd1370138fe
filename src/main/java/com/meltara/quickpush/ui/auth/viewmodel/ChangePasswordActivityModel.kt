package com.meltara.quickpush.ui.auth.viewmodel

import android.arch.lifecycle.MutableLiveData
import a.a.d.a
import a.a.d.d
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.bean.QuickPushLoginBean
import com.meltara.quickpush.ui.auth.model.request.ChangePwdRequest
import com.meltara.quickpush.util.RxHelper

class ChangePasswordActivityModel : RxViewModel() {
    val mQuickPushLoginBean = MutableLiveData<QuickPushLoginBean>()

    fun upDataPwd(request: ChangePwdRequest) {
        val subscription = RxHelper.wrap(api.updataPwd(request))
                .b(d { showLoadingLayout.value = true })
                .a(a { showLoadingLayout.value = false })
                .d(object : ResultObserver<QuickPushLoginBean>() {
                    override fun onSuccess(data: QuickPushLoginBean) {
                        // A successful password change immediately logs out, so observers of
                        // mQuickPushLoginBean get the logout response, never the password-change
                        // response.
                        logout()
                    }
                })
        addDispose(subscription)
    }
    // 登出
    fun logout() {
        val subscription = RxHelper.wrap(api.logout(Default()))
                .b(d { showLoadingLayout.value = true })
                .a(a { showLoadingLayout.value = false })
                .d(object : ResultObserver<QuickPushLoginBean>() {
                    override fun onSuccess(data: QuickPushLoginBean) {
                        // Set only when logout succeeds, so if logout fails after the password was
                        // changed, nothing is posted here.
                        mQuickPushLoginBean.value = data
                    }
                })
        addDispose(subscription)
    }
}

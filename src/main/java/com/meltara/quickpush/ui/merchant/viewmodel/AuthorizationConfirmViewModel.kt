/*
 * Asks the server to check authorization for one merchant and exposes the answer as LiveData. The
 * merchant id is wrapped in an AuthorizationConfirmRequest, and the call runs through RxHelper's
 * schedulers. showLoadingLayout stays true from subscription until the stream ends or is disposed.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.AuthorizationConfirmBean
import com.meltara.quickpush.ui.merchant.model.request.AuthorizationConfirmRequest
import com.meltara.quickpush.util.RxHelper

class AuthorizationConfirmViewModel : RxViewModel() {

    val mAuthorizationConfirmBean = MutableLiveData<AuthorizationConfirmBean>()

    fun checkAuthorizationConfirm(merchantId: Int) {
        addDispose(
            RxHelper.applySchedulers(mHttp.checkAuthorizationConfirm(AuthorizationConfirmRequest(merchantId)))
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }.doFinally {
                    showLoadingLayout.value = false
                }.subscribeWith(object : ResultObserver<AuthorizationConfirmBean>() {

                    // Only a successful result is written, and each new call overwrites the
                    // previous value.
                    override fun onSuccess(data: AuthorizationConfirmBean) {
                        mAuthorizationConfirmBean.value = data
                    }
                })
        )
    }
}

/*
 * Sends a replacement default password and publishes the returned login bean to
 * mQuickPushLoginBean, showing the loading layout while the request runs.
 */
package com.meltara.quickpush.ui.auth.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.bean.QuickPushLoginBean
import com.meltara.quickpush.ui.auth.model.request.UpdateDefaultPwdRequest
import com.meltara.quickpush.util.applySchedulers

class UpdateInitialPasswordActivityModel : RxViewModel() {

    val mQuickPushLoginBean = MutableLiveData<QuickPushLoginBean>()


    /**
     * stringMD5 is wrapped unchanged in UpdateDefaultPwdRequest; this method neither hashes nor
     * checks it.
     */
    fun updateDefaultPwd(stringMD5: String) {
        mHttp.updateDefaultPassword(UpdateDefaultPwdRequest(stringMD5)).applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<QuickPushLoginBean>() {
                override fun onSuccess(data: QuickPushLoginBean) {
                    // The bean is set only on success, so observers waiting for it see nothing if
                    // the request fails.
                    mQuickPushLoginBean.value = data
                }
            }).addDispose()

    }
}

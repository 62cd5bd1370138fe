/*
 * Fetches app update information and hands it to the screen through LiveData. updateInfo builds
 * one request stream, raises the shared loading flag while it runs, and stores the successful
 * payload in mUpdateInfoBean.
 */
package com.meltara.quickpush.ui.auth.viewmodel

import android.arch.lifecycle.MutableLiveData
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.auth.model.bean.UpdateInfoBean
import com.meltara.quickpush.ui.auth.model.request.UpdateInfoRequest
import com.meltara.quickpush.util.RxHelper

class AppVersionModel : RxViewModel() {
    /**
     * Written only from onSuccess, so it keeps the last successful response.
     */
    val mUpdateInfoBean = MutableLiveData<UpdateInfoBean>()

    fun updateInfo(request: UpdateInfoRequest) {
        // The loading flag goes up on subscribe and comes down in doFinally, which runs on
        // completion, on error or on disposal.
        val subscription = RxHelper.wrap(api.updateInfo(request))
                .doOnSubscribe(Consumer { showLoadingLayout.value = true })
                .doFinally(Action { showLoadingLayout.value = false })
                .subscribeWith(object : ResultObserver<UpdateInfoBean>() {
                    override fun onSuccess(data: UpdateInfoBean) {
                        mUpdateInfoBean.value = data
                    }
                })
        addDispose(subscription)
    }
}

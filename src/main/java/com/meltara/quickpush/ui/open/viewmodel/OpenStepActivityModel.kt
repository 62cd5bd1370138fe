/*
 * Sends an open-status query through mHttp and publishes the returned OpenStepBean in
 * mOpenStepBean. The refreshing indicator is raised only while isFirst() is true, and doFinally
 * clears it after success, failure or disposal.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.util.applySchedulers
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.open.model.bean.OpenStepBean
import com.meltara.quickpush.ui.open.model.request.OpenQueryRequest

class OpenStepActivityModel : RxViewModel() {
    val mOpenStepBean = MutableLiveData<OpenStepBean>()

    fun openQuery(request: OpenQueryRequest) {
        val disposable =
            mHttp.queryOpenStatus(request)
                .applySchedulers()
                .doOnSubscribe {
                    // setFirst(false) runs after the check, so any later openQuery call finds
                    // isFirst() false and leaves refreshing off.
                    if (isFirst()) {
                        refreshing.value = true
                    }
                    setFirst(false)
                }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<OpenStepBean>() {
                    override fun onSuccess(openStepBean: OpenStepBean) {
                        mOpenStepBean.value = openStepBean
                    }
                })

        addDispose(disposable)
    }
}

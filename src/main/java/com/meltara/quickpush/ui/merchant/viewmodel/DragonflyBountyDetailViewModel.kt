/*
 * Fetches commission details for a request and publishes them through mCommissionDetailBean. The
 * shared refreshing flag is set at subscription and cleared in doFinally, so it turns off after
 * success, error or disposal alike.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.CommissionDetailBean
import com.meltara.quickpush.ui.merchant.model.request.CommissionDetailRequest
import com.meltara.quickpush.util.RxHelper

class DragonflyBountyDetailViewModel : RxViewModel() {
    val mCommissionDetailBean = MutableLiveData<CommissionDetailBean>()

    fun getCommissionDetail(request: CommissionDetailRequest) {
        addDispose(
            RxHelper.applySchedulers(mHttp.getCommissionDetail(request))
                .doOnSubscribe {
                    refreshing.value = true
                }.doFinally {
                    refreshing.value = false
                }.subscribeWith(object : ResultObserver<CommissionDetailBean>() {
                    // Only success updates the LiveData, so a failed refresh keeps the detail
                    // already shown.
                    override fun onSuccess(data: CommissionDetailBean) {
                        mCommissionDetailBean.value = data
                    }
                })
        )
    }
}

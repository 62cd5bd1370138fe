/*
 * Fetches a device's details for the info screen and publishes them through mHardwareDetailBean.
 * It uses the HTTP client, the first flag and the refreshing flag it inherits from
 * HardwareViewModel.
 */
package com.meltara.quickpush.ui.scan.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.hardware.viewmodel.HardwareViewModel
import com.meltara.quickpush.ui.scan.model.bean.HardwareDetailBean
import com.meltara.quickpush.ui.scan.model.request.QueryHardwareDetailRequest
import com.meltara.quickpush.util.RxHelper

class HardwareInfoActivityModel: HardwareViewModel() {
    val mHardwareDetailBean = MutableLiveData<HardwareDetailBean>()

    /**
     * 查询硬件详情
     */
    fun queryHardwareDetail(request: QueryHardwareDetailRequest) {
        addDispose(RxHelper.schedule(mHttp.queryHardwareDetail(request))
                .doOnSubscribe {
                    // Only the first query shows the refresh indicator. first is cleared on every
                    // subscribe, so later queries never set refreshing to true, yet doFinally
                    // still sets it to false.
                    if (first) {
                        refreshing.value = true
                    }
                    first = false
                }
                .doFinally {
                    refreshing.value = false
                }
                .subscribeWith(object : ResultObserver<HardwareDetailBean>(){
                    override fun onSuccess(t: HardwareDetailBean) {
                        mHardwareDetailBean.value = t
                    }
                })
        )
    }
}

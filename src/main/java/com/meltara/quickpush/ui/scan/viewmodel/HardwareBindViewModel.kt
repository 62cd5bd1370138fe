/*
 * Sends two requests for a scanned device: one binds its serial number to a store, the other looks
 * up its details by QR code. Each response goes to its own LiveData. Both methods use the same
 * chain: the call goes through RxHelper.schedule, showLoadingLayout is raised on subscribe and
 * lowered in doFinally, and the subscription is registered with the inherited addDispose. Both
 * calls share the one showLoadingLayout flag, so if they overlap, the first to finish hides the
 * layout while the other is still running.
 */
package com.meltara.quickpush.ui.scan.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.scan.model.bean.GetScanInfoBean
import com.meltara.quickpush.ui.scan.model.bean.HardwareBindBean
import com.meltara.quickpush.ui.scan.model.bean.HardwareDetailBean
import com.meltara.quickpush.ui.scan.model.request.HardwareBindRequest
import com.meltara.quickpush.ui.scan.model.request.QueryHardwareDetailRequest
import com.meltara.quickpush.util.RxHelper

class HardwareBindViewModel : RxViewModel() {
    /**
     * Holds the response of the latest successful bind. Only onSuccess writes it, so an
     * unsuccessful bind leaves the previous value in place.
     */
    val mHardwareBindBean = MutableLiveData<HardwareBindBean>()
    //绑定的硬件详情
    val mHardwareDetailBean = MutableLiveData<HardwareDetailBean>()
    //硬件信息
    val mGetScanInfoBean = MutableLiveData<GetScanInfoBean>()

    /**
     * 硬件绑定
     */
    fun bindHardware(storeId: Int, systemSn: String) {
        // showLoadingLayout is cleared in doFinally, so it is reset on success, error and
        // disposal alike.
        addDispose(RxHelper.schedule(mHttp.hardwareBind(HardwareBindRequest(storeId = storeId, systemSn = systemSn)))
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }.doFinally {
                    showLoadingLayout.value = false
                }
                .subscribeWith(object : ResultObserver<HardwareBindBean>() {
                    override fun onSuccess(t: HardwareBindBean) {
                        mHardwareBindBean.value = t
                    }
                })
        )
    }

    /**
     * 查询硬件详情
     */
    fun getHardwareInfo(qrCode: String) {
        // The QR code is wrapped as the only field of the request. The result lands in
        // mHardwareDetailBean, separate from the bind result above.
        addDispose(RxHelper.schedule(mHttp.queryHardwareDetail(QueryHardwareDetailRequest(qrCode)))
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }
                .doFinally {
                    showLoadingLayout.value = false
                }
                .subscribeWith(object : ResultObserver<HardwareDetailBean>() {
                    override fun onSuccess(t: HardwareDetailBean) {
                        mHardwareDetailBean.value = t
                    }
                })
        )
    }
}

/*
 * Runs the three lookups a scan can lead to: scan info, a store's code binding info and device
 * details. Each result goes to its own LiveData. All three methods share one chain: the call goes
 * through RxHelper.schedule, the subscription is registered with addDispose, and each
 * ResultObserver override calls super first and then writes to shared flags. mError is set by
 * onError and onFailure of any request, and mHideLoading only by onComplete, so these flags alone
 * do not say which of the three requests produced them.
 */
package com.meltara.quickpush.ui.scan.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.scan.model.bean.GetScanInfoBean
import com.meltara.quickpush.ui.scan.model.bean.HardwareDetailBean
import com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean
import com.meltara.quickpush.ui.scan.model.request.GetScanInfoRequest
import com.meltara.quickpush.ui.scan.model.request.GetScanRequest
import com.meltara.quickpush.ui.scan.model.request.QueryHardwareDetailRequest
import com.meltara.quickpush.util.RxHelper

class ScanActivityModel : RxViewModel() {
    /**
     * The LiveData fields are declared var. Assigning a new instance would leave existing
     * observers attached to the old one, which then gets no further values.
     */
    var mGetScanInfoBean = MutableLiveData<GetScanInfoBean>()
    //根据门店扫码确认绑定信息
    var mStoreCodeBindInfoBean = MutableLiveData<StoreCodeBindInfoBean>()
    //查询硬件详情
    var mHardwareDetailBean = MutableLiveData<HardwareDetailBean>()
    /*网络请求错误*/
    var mError = MutableLiveData<Boolean>()
    /*隐藏加载，显示页面*/
    var mHideLoading = MutableLiveData<Boolean>()

    /**
     * Requests scan info. Success goes to mGetScanInfoBean, while errors and failures share mError
     * with the other two requests.
     */
    fun scanInfo(request: GetScanInfoRequest) {
        addDispose(RxHelper.schedule(mHttp.scanInfo(request))
                .subscribeWith(object : ResultObserver<GetScanInfoBean>() {
                    override fun onSuccess(t: GetScanInfoBean) {
                        mGetScanInfoBean.value = t
                    }

                    override fun onError(e: Throwable) {
                        // super runs before mError is set, so whatever ResultObserver does with
                        // the error happens first.
                        super.onError(e)
                        mError.value = true
                    }

                    // onFailure receives the whole BaseResult rather than a Throwable, but it ends
                    // in the same mError = true as onError.
                    override fun onFailure(t: BaseResult<*>) {
                        super.onFailure(t)
                        mError.value = true
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // mHideLoading is set only here, never in onError or onFailure, and
                        // nothing in this class sets it back to false.
                        mHideLoading.value = true
                    }
                })
        )
    }

    /**
     * 扫描二维码确认门店绑定
     */
    fun storeCodeBindInfo(request: GetScanRequest) {
        // Same handling as scanInfo, with the store binding info posted to mStoreCodeBindInfoBean.
        addDispose(RxHelper.schedule(mHttp.storeCodeBindInfo(request))
                .subscribeWith(object : ResultObserver<StoreCodeBindInfoBean>() {
                    override fun onSuccess(t: StoreCodeBindInfoBean) {
                        mStoreCodeBindInfoBean.value = t
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mError.value = true
                    }

                    override fun onFailure(t: BaseResult<*>) {
                        super.onFailure(t)
                        mError.value = true
                    }

                    override fun onComplete() {
                        super.onComplete()
                        mHideLoading.value = true
                    }
                })
        )
    }

    /**
     * 硬件详情
     */
    fun queryHardwareDetail(request: QueryHardwareDetailRequest) {
        // Same handling again, posting to mHardwareDetailBean. mError stays true after any
        // failure, because nothing in this class resets it to false.
        addDispose(RxHelper.schedule(mHttp.queryHardwareDetail(request))
                .subscribeWith(object : ResultObserver<HardwareDetailBean>(){
                    override fun onSuccess(t: HardwareDetailBean) {
                        mHardwareDetailBean.value = t
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mError.value = true
                    }

                    override fun onFailure(t: BaseResult<*>) {
                        super.onFailure(t)
                        mError.value = true
                    }

                    override fun onComplete() {
                        super.onComplete()
                        mHideLoading.value = true
                    }
                })
        )
    }
}

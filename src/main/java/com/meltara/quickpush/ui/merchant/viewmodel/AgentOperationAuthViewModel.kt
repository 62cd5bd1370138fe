/*
 * Runs the two requests of agent operation authorization, both keyed by a
 * MerchantDetailInfoRequest built from merchantId and an optional smid. Each call goes through
 * RxHelper.applySchedulers, is handed to addDispose, and posts its result to its own LiveData for
 * the activity to observe. queryQrCode drives the refreshing flag, while queryResult drives
 * showLoadingLayout. The first load and the confirm tap therefore show different progress.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.AlipayOperationAuthBean
import com.meltara.quickpush.ui.merchant.model.bean.BizStatusBean
import com.meltara.quickpush.ui.merchant.model.request.MerchantDetailInfoRequest
import com.meltara.quickpush.util.RxHelper

/**
 * The agent operation authorization of one merchant (or one of its smids): the QR code to scan and
 * the result once scanned.
 */
class AgentOperationAuthViewModel : RxViewModel() {

    val mAlipayOperationAuthBean = MutableLiveData<AlipayOperationAuthBean>()
    val mBizStatusBean = MutableLiveData<BizStatusBean>()

    fun queryQrCode(merchantId: Int, smid: String?) {
        addDispose(
            RxHelper.applySchedulers(mHttp.queryAlipayOperationQrCode(MerchantDetailInfoRequest(merchantId, smid)))
                .doOnSubscribe {
                    // Set on subscribe and cleared in doFinally, so the flag drops after success,
                    // error or disposal alike.
                    refreshing.value = true
                }.doFinally {
                    refreshing.value = false
                }.subscribeWith(object : ResultObserver<AlipayOperationAuthBean>() {
                    override fun onSuccess(data: AlipayOperationAuthBean) {
                        // Only onSuccess writes here, so a failed request leaves the last QR code
                        // bean in place.
                        mAlipayOperationAuthBean.value = data
                    }
                })
        )
    }

    fun queryResult(merchantId: Int, smid: String?) {
        addDispose(
            RxHelper.applySchedulers(mHttp.queryAlipayOperationResult(MerchantDetailInfoRequest(merchantId, smid)))
                .doOnSubscribe {
                    // Uses the loading layout rather than refreshing, since this runs on a button
                    // tap after the page has loaded.
                    showLoadingLayout.value = true
                }.doFinally {
                    showLoadingLayout.value = false
                }.subscribeWith(object : ResultObserver<BizStatusBean>() {
                    override fun onSuccess(data: BizStatusBean) {
                        // Each result sets a new value, so the activity checks bizStatus again
                        // after every tap.
                        mBizStatusBean.value = data
                    }
                })
        )
    }
}

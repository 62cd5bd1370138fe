/*
 * Loads the paged list of unsubmitted merchants and deletes merchants, publishing the results to
 * LiveData fields that a screen observes. refresh records a type id and then asks for page 1, and
 * requestData builds the request for any page. requestData turns showNetErrorLayout on around the
 * call and posts either the list or the error. delMerchant posts the server's reply to
 * mMerchantInfo. Every subscription is passed to addDispose so the base RxViewModel holds it.
 */
package com.meltara.quickpush.ui.work.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.store.model.request.MerchantInfoRequest
import com.meltara.quickpush.ui.work.model.bean.StoreListBean
import com.meltara.quickpush.ui.work.model.request.WaitPageRequest
import com.meltara.quickpush.util.RxHelper

class OpenWaitViewModel: RxViewModel() {
    /**
     * Each page's list replaces the previous value, so observers get one page at a time rather
     * than an accumulated list.
     */
    val mFeedLiveDate = MutableLiveData<List<StoreListBean.X>>()
    val rxError = MutableLiveData<Throwable>()
    val mMerchantInfo = MutableLiveData<Default>()

    /**
     * Set by refresh, but requestData does not read it, so every request is built from the page
     * number alone.
     */
    private lateinit var typeId: String

    fun refresh(typeId: String) {
        this.typeId = typeId
        requestData(1)
    }

    fun requestData(page: Int) {
        val dis = RxHelper.schedule(mHttp.unsubmitMerchantList(WaitPageRequest(page)))
                .doOnSubscribe {
                    // isFirst lives in the base class and is cleared here, so only the first
                    // subscription of this view model turns showNetErrorLayout on.
                    if (isFirst) {
                        showNetErrorLayout.value = true
                        isFirst = false
                    }
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so the flag set in
                    // doOnSubscribe is cleared whatever the outcome.
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<StoreListBean>() {
                    override fun onSuccess(data: StoreListBean) {
                        mFeedLiveDate.value = data.list
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        rxError.value = e
                    }
                })
        addDispose(dis)
    }

    fun delMerchant(request: MerchantInfoRequest) {
        val dis = RxHelper.schedule(mHttp.delMerchant(request))
                .subscribeWith(object : ResultObserver<Default>(){
                    override fun onSuccess(data: Default) {
                        mMerchantInfo.value = data
                    }
                })
        addDispose(dis)
    }
}

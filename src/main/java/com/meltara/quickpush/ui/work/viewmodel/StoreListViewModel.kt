/*
 * Loads a paged store list filtered by a status id and publishes each page to mFeedLiveDate, with
 * errors going to rxError. refresh stores the status and then asks for page 1. Later requestData
 * calls reuse the stored status, which is 0 until refresh first runs.
 */
package com.meltara.quickpush.ui.work.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.work.model.bean.WaitListBean
import com.meltara.quickpush.ui.work.model.request.PageRequest
import com.meltara.quickpush.util.RxHelper

class StoreListViewModel: RxViewModel() {
    val mFeedLiveDate = MutableLiveData<List<WaitListBean.X>>()
    val rxError = MutableLiveData<Throwable>()

    private var statusId = 0

    fun refresh(statusId: Int) {
        this.statusId = statusId
        requestData(1)
    }

    fun requestData(page: Int) {
        val dis = RxHelper.schedule(mHttp.getPagedStoreList(PageRequest(statusId, page)))
                .doOnSubscribe {
                    // There is no isFirst check here, so showNetErrorLayout turns on for every
                    // page request, and doFinally turns it off again.
                    showNetErrorLayout.value = true
                }
                .doFinally {
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<WaitListBean>() {
                    override fun onSuccess(data: WaitListBean) {
                        mFeedLiveDate.value = data.list
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        rxError.value = e
                    }
                })
        addDispose(dis)
    }

}

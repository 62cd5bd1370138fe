/*
 * Pages through a commission list and separately loads a list of fee codes. Pages build up in
 * mCurDragonflyBountyList, which a refresh clears and each later page extends. The whole list is
 * reposted to mDragonflyBountyBean after every success. isNoMoreData reports a short page, and
 * showLoading is true only when the first page comes back empty. getFeeProjectName is independent
 * and posts its list to mFeeCodeBeanList.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.CommissionListBean
import com.meltara.quickpush.ui.merchant.model.bean.DragonflyBountyBean
import com.meltara.quickpush.ui.merchant.model.bean.FeeCodeBean
import com.meltara.quickpush.ui.merchant.model.bean.FeeCodeListBean
import com.meltara.quickpush.ui.merchant.model.request.DragonflyBountyRequest
import com.meltara.quickpush.util.RxHelper

class DragonflyBountyViewModel : RxViewModel() {

    var mDragonflyBountyBean = MutableLiveData<List<DragonflyBountyBean>>()
    /**
     * Backing store shared across pages. The same instance is posted each time, so observers
     * receive this mutated list rather than a copy.
     */
    private val mCurDragonflyBountyList = ArrayList<DragonflyBountyBean>()
    val isNoMoreData = MutableLiveData<Boolean>()
    val mFeeCodeBeanList = MutableLiveData<List<FeeCodeBean>>()

    fun getDragonflyList(request: DragonflyBountyRequest,refresh: Boolean) {
        // Appends times of day to the date strings on the request object itself, widening the
        // range to whole-day bounds from the start of the first day to 23:59:59 of the last.
        request.paymentStartTime += " 00:00:00"
        request.paymentEndTime += " 23:59:59"
        addDispose(
            RxHelper.applySchedulers(mHttp.getCommissionList(request))
                .doOnSubscribe {
                    // isFirst selects which of two flags shows progress; doFinally clears both, so
                    // either choice ends in the same state.
                    if (isFirst) {
                        refreshing.value = true
                    } else {
                        showNetErrorLayout.value = true
                    }
                }.doFinally {
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }.subscribeWith(object : ResultObserver<CommissionListBean>() {
                    override fun onSuccess(data: CommissionListBean) {
                        if (refresh){
                            mCurDragonflyBountyList.clear()
                        }
                        // An empty first page posts the cleared list and sets showLoading, and
                        // returns before isNoMoreData changes.
                        if (request.page == 1 && data.pageList.isEmpty()) {
                            mDragonflyBountyBean.value = mCurDragonflyBountyList
                            showLoading.value = true
                            return
                        }
                        showLoading.value = false
                        // With pageSize 20, a page of 12 items sets isNoMoreData to true, while a
                        // full page of 20 sets it to false, so the view may ask for the next page.
                        isNoMoreData.value = data.pageList.size < request.pageSize
                        mCurDragonflyBountyList.addAll(data.pageList)
                        mDragonflyBountyBean.value = mCurDragonflyBountyList
                    }
                })
        )
    }

    fun getFeeProjectName() {
        addDispose(
            RxHelper.applySchedulers(mHttp.getCommissionFeeCodes(Default()))
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }.doFinally {
                    showLoadingLayout.value = false
                }.subscribeWith(object : ResultObserver<FeeCodeListBean>() {
                    override fun onSuccess(data: FeeCodeListBean) {
                        mFeeCodeBeanList.value = data.list
                    }
                })
        )
    }
}

/*
 * Loads one merchant's details and sends a college-auth value for that merchant. Each success is
 * published into its own LiveData for an observing screen. Both methods build a request, pass it
 * through applySchedulers, toggle a progress flag around the subscription and register the
 * Disposable with addDispose. The two methods share no state and can be called in any order.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.util.applySchedulers
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.MerchantDetailBean
import com.meltara.quickpush.ui.merchant.model.request.CollegeAuthRequest
import com.meltara.quickpush.ui.merchant.model.request.MerchantDetailInfoRequest

class MerchantDetailInfoModel : RxViewModel() {

    val mMerchantDetailBean = MutableLiveData<MerchantDetailBean>()
    val mCollegeAuth = MutableLiveData<Boolean>()

    fun getMerchantDetailInfo(merchantId: Int) {
        // refreshing is raised when the call subscribes and cleared in doFinally, so it drops
        // after success, error or disposal alike.
        val disposable = mHttp.getMerchantDetailInfo(MerchantDetailInfoRequest(merchantId, null))
                .applySchedulers()
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<MerchantDetailBean>() {
                    override fun onSuccess(data: MerchantDetailBean) {
                        mMerchantDetailBean.value = data
                    }
                })
        addDispose(disposable)
    }


    fun hasOpenCollege(merchantId: Int, hasOpenCollege: Int) {
        val disposable = mHttp.collegeAuth(CollegeAuthRequest(merchantId, hasOpenCollege))
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        // mCollegeAuth only ever receives true here, and no code in this class
                        // sets it to false, so a failed call leaves its previous value unchanged.
                        mCollegeAuth.value = true
                    }
                })
        addDispose(disposable)
    }

}

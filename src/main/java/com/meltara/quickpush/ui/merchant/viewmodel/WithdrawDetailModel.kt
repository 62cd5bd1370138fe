/*
 * Fetches a single withdrawal's details, identified by merchant id and withdrawNo, and publishes
 * them to mWithdrawDetailBean.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.util.applySchedulers
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.WithdrawDetailBean
import com.meltara.quickpush.ui.merchant.model.request.WithdrawDetailRequest

class WithdrawDetailModel : RxViewModel() {

    val mWithdrawDetailBean = MutableLiveData<WithdrawDetailBean>()

    fun getWithdrawDetail(merchantId: Int, withdrawNo: String) {
        // refreshing brackets the request: it becomes true on subscribe and false in doFinally
        // after success, error or disposal.
        val disposable = mHttp.getWithdrawDetail(WithdrawDetailRequest(merchantId, withdrawNo))
                .applySchedulers()
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<WithdrawDetailBean>() {
                    override fun onSuccess(data: WithdrawDetailBean) {
                        // Only this success path writes mWithdrawDetailBean, so a failed call
                        // leaves observers with their previous value.
                        mWithdrawDetailBean.value = data
                    }
                })
        addDispose(disposable)
    }

}

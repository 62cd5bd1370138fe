/*
 * Loads a merchant's withdrawal records and publishes the list to mWithdrawRecordBean, switching
 * showEmptyLayout on whether that list is empty. The response arrives as WithdrawRecordInfos, and
 * only its list field is forwarded. The progress state depends on the isFirst flag.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.util.applySchedulers
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.WithdrawRecordBean
import com.meltara.quickpush.ui.merchant.model.bean.WithdrawRecordInfos
import com.meltara.quickpush.ui.merchant.model.request.WithdrawRecordRequest

class WithdrawRecordModel : RxViewModel() {

    val mWithdrawRecordBean = MutableLiveData<List<WithdrawRecordBean>>()

    fun getWithdrawRecordList(merchantId: Int) {
        val disposable = mHttp.getWithdrawRecordList(WithdrawRecordRequest(merchantId))
                .applySchedulers()
                .doOnSubscribe {
                    if (isFirst) {
                        refreshing.value = true
                    } else {
                        showNetErrorLayout.value = true
                    }
                }
                .doFinally {
                    // Both flags are cleared after every call regardless of isFirst, so refreshing
                    // ends false even when this call never set it.
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<WithdrawRecordInfos>() {
                    override fun onSuccess(data: WithdrawRecordInfos) {
                        // An empty list is posted too, so no row stays under the empty layout.
                        if (data.list.isEmpty()) {
                            mWithdrawRecordBean.value = data.list
                            showEmptyLayout.value = true
                        } else {
                            // For a non-empty list the empty layout is hidden before the list is
                            // posted, so it is already cleared when the rows arrive.
                            showEmptyLayout.value = false
                            mWithdrawRecordBean.value = data.list
                        }
                    }
                })
        addDispose(disposable)
    }
}

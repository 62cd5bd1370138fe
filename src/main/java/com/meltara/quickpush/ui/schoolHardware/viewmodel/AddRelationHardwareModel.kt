/*
 * Sends one request that links a store, a system serial number and a cashier, and raises the
 * loading flag while it runs. The caller watches isSuccess, which only a successful reply writes
 * to.
 */
package com.meltara.quickpush.ui.schoolHardware.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.schoolHardware.model.request.RelevanceHardwareRequest
import com.meltara.quickpush.util.RxHelper

class AddRelationHardwareModel  : RxViewModel() {
    /**
     * Only ever set to true here; nothing in this class resets it or writes it on failure.
     */
    val isSuccess = MutableLiveData<Boolean>()
    fun relevanceHardware(storeId: Int, systemSn: String, cashierId: Int) {
        mHttp.run {
            // Inside run, mHttp is the receiver, so this one-argument call reaches mHttp's method
            // and not this three-argument one.
            RxHelper.handleApiCall(relevanceHardware(RelevanceHardwareRequest(
                storeId, systemSn, cashierId))).doOnSubscribe {
                    showLoadingLayout.value = true
                }.doFinally{
                    showLoadingLayout.value = false
                }.subscribeWith(object : ResultObserver<com.meltara.quickpush.base.Default>() {
                    override fun onSuccess(data: com.meltara.quickpush.base.Default) {
                        isSuccess.value = true
                    }
                }).let {
                    addDispose(it)
                }
        }
    }
}

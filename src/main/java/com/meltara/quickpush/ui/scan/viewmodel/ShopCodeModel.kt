/*
 * Sends a scanned code string and a store id to the server to bind them, and shows a loading
 * indicator while the call is pending. It publishes true on isBindSuccess once the call succeeds,
 * so a screen observing that LiveData can react.
 */
package com.meltara.quickpush.ui.scan.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.scan.model.request.BindShopCodeRequest
import com.meltara.quickpush.util.ioMain

class ShopCodeModel : RxViewModel() {
    val isBindSuccess = MutableLiveData<Boolean>()
    fun bindShopCode(qrCodeStr: String, storeId: Int) {
        // The loading flag is set on subscribe and cleared in doFinally, so it resets after both
        // success and error. The subscription is handed to addDispose.
        addDispose(
            mHttp.bindShopCode(BindShopCodeRequest(qrCodeStr, storeId))
                .ioMain()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    // Only the success path writes isBindSuccess. The returned Default body is not
                    // read.
                    override fun onSuccess(data: Default) {
                        isBindSuccess.value = true
                    }
                })
        )

    }
}

/*
 * Loads a store code's configuration and binds it to a cashier or unbinds it from its store. Each
 * call wraps a request with RxHelper.applySchedulers, registers the subscription with addDispose,
 * and posts only successful results to its LiveData. The load shows the refreshing indicator,
 * while bind and unbind show the loading layout; doFinally clears either one once the request
 * ends.
 */
package com.meltara.quickpush.ui.scan.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.scan.model.bean.StoreCodeConfigureBean
import com.meltara.quickpush.ui.scan.model.request.StoreCodeConfigureRequest
import com.meltara.quickpush.ui.store.model.request.BindCashoerStoreCodeRequest
import com.meltara.quickpush.ui.store.model.request.UnBindStoreCodeRequest
import com.meltara.quickpush.util.RxHelper

/**
 * A store code's configuration: its store and cashier; binds it to a cashier or unbinds it from
 * the store.
 */
class StoreCodeConfigureViewModel : RxViewModel() {

    /**
     * Holds the last configuration loaded, for the screen to observe.
     */
    val mConfigureBean = MutableLiveData<StoreCodeConfigureBean>()
    /**
     * Set to true on every successful bind. setValue notifies observers even when the value is
     * already true, so each bind is seen.
     */
    val mBindSuccess = MutableLiveData<Boolean>()
    val mUnbindSuccess = MutableLiveData<Boolean>()

    fun getConfigureInfo(qrCodeStr: String, storeId: Int) {
        // Uses refreshing rather than showLoadingLayout, so loading shows the pull-to-refresh
        // indicator instead of a blocking layer.
        addDispose(RxHelper.applySchedulers(mHttp.getStoreCodeConfigureInfo(StoreCodeConfigureRequest(qrCodeStr, storeId)))
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<StoreCodeConfigureBean>() {
                    override fun onSuccess(data: StoreCodeConfigureBean) {
                        mConfigureBean.value = data
                    }
                }))
    }

    fun bindCashier(storeId: Int, qrCodeStr: String, cashierId: Int) {
        // The request takes storeId, qrCodeStr and cashierId in that order.
        addDispose(RxHelper.applySchedulers(mHttp.bindCashierStoreQrcodeConfig(BindCashoerStoreCodeRequest(storeId, qrCodeStr, cashierId)))
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        mBindSuccess.value = true
                    }
                }))
    }

    fun unbind(storeId: Int, qrCodeStr: String) {
        // A failure leaves mUnbindSuccess unchanged, so observers hear only of successes.
        addDispose(RxHelper.applySchedulers(mHttp.unBindingStoreQrCode(UnBindStoreCodeRequest(storeId, qrCodeStr)))
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        mUnbindSuccess.value = true
                    }
                }))
    }
}

/*
 * Fetches one store's details by store id and merchant id and publishes the result to
 * mStoreDetailBean, with refreshing set while the request is in flight.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.util.applySchedulers
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean
import com.meltara.quickpush.ui.merchant.model.request.MerchantStoreInfoRequest

class MerchantStoreInfoModel : RxViewModel() {

    val mStoreDetailBean = MutableLiveData<StoreDetailBean>()

    fun getMerchantStore(storeId: Int, merchantId: Int) {
        // The request takes storeId first and merchantId second, and both are Int, so swapping the
        // two arguments would still compile.
        val disposable = mHttp.getMerchantStore(MerchantStoreInfoRequest(storeId, merchantId))
                .applySchedulers()
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<StoreDetailBean>() {
                    override fun onSuccess(data: StoreDetailBean) {
                        // Only this success path writes mStoreDetailBean, so on failure observers
                        // keep the last value.
                        mStoreDetailBean.value = data
                    }
                })
        addDispose(disposable)
    }

}

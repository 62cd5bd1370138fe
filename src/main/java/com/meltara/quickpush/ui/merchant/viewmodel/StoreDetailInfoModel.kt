/*
 * Loads the store-detail page data for a merchant into mMerchantDetailStoreInfo. It picks which
 * progress indicator to show from the isFirst flag, which is not declared in this class.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.util.applySchedulers
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.MerchantDetailStoreInfo
import com.meltara.quickpush.ui.merchant.model.request.MerchantDetailInfoRequest

class StoreDetailInfoModel : RxViewModel() {

    val mMerchantDetailStoreInfo = MutableLiveData<MerchantDetailStoreInfo>()

    fun getMerchantInfo(merchantId: Int) {
        val disposable = mHttp.getMerchantStoreDetailPage(MerchantDetailInfoRequest(merchantId, null))
                .applySchedulers()
                .doOnSubscribe {
                    if (isFirst)
                        refreshing.value = true
                    else
                        showNetErrorLayout.value = true
                }
                .doFinally {
                    // refreshing is cleared only when isFirst is true, matching where it was set,
                    // while showNetErrorLayout is reset to false after every call, whether it
                    // succeeds or fails.
                    if (isFirst) refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<MerchantDetailStoreInfo>() {
                    override fun onSuccess(data: MerchantDetailStoreInfo) {
                        mMerchantDetailStoreInfo.value = data
                    }
                })
        addDispose(disposable)
    }
}

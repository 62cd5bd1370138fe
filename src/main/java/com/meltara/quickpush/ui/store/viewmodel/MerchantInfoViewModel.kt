/*
 * Loads a merchant's details by id into bean. Which inherited progress indicator it shows depends
 * on whether this is the first load.
 */
package com.meltara.quickpush.ui.store.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.store.model.bean.MerchantInfoBean
import com.meltara.quickpush.ui.store.model.request.MerchantInfoRequest
import com.meltara.quickpush.util.RxHelper

/**
 * 商家信息
 */
class MerchantInfoViewModel : RxViewModel() {

    val bean = MutableLiveData<MerchantInfoBean>()

    fun getMerchantInfo(merchantId: Int) {
        val dis = RxHelper.applySchedulers(mHttp.queryMerchant(MerchantInfoRequest(merchantId)))
                .doOnSubscribe{
                    // The first call shows the refresh indicator and clears isFirst, so every
                    // later call shows the loading layout instead.
                    if (isFirst) {
                        refreshing.value = true
                    } else {
                        showLoadingLayout.value = true
                    }
                    isFirst=false
                }
                .doOnTerminate {
                    // Both indicators are cleared on completion or error, whichever one was
                    // raised, but doOnTerminate does not run on disposal.
                    refreshing.value = false
                    showLoadingLayout.value = false
                }
                .subscribeWith(object : ResultObserver<MerchantInfoBean>() {
                    override fun onSuccess(data: MerchantInfoBean) {
                        bean.value = data
                    }
                })
        addDispose(dis)
    }

}

/*
 * Loads a list from the HTTP layer for a given request and publishes it to observers through
 * LiveData. The call runs through RxHelper's schedulers, a view flag is raised while it is active,
 * and the subscription is registered with addDispose.
 */
package com.meltara.quickpush.ui.merchant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.merchant.model.bean.AntShopSmidListBean
import com.meltara.quickpush.ui.merchant.model.request.AntShopSmidListRequest
import com.meltara.quickpush.util.RxHelper

class AlipayOperationAuthorizationViewModel : RxViewModel() {

    /**
     * Holds the latest successful response; only onSuccess writes it, so a failed call leaves the
     * previous value in place.
     */
    val mAntShopSmidListBean = MutableLiveData<AntShopSmidListBean>()

    fun getAntShopSmidList(request: AntShopSmidListRequest) {
        addDispose(
            RxHelper.applySchedulers(mHttp.getAntShopSmidList(request))
                .doOnSubscribe {
                    showNetErrorLayout.value = true
                }.doFinally{
                    showNetErrorLayout.value = false
                }.subscribeWith(object : ResultObserver<AntShopSmidListBean>() {

                    override fun onSuccess(data: AntShopSmidListBean) {
                        mAntShopSmidListBean.value = data
                    }
                })
        )
    }
}

/*
 * Fetches a page of shops linked to an IoT device identified by its serial. On success only the
 * shop list is published, and on failure the throwable is published.
 */
package com.meltara.quickpush.ui.store.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.hardware.viewmodel.HardwareViewModel
import com.meltara.quickpush.ui.store.model.bean.IotBindChooseStoreBean
import com.meltara.quickpush.ui.store.model.bean.IotBindChooseStoreListBean
import com.meltara.quickpush.ui.store.model.request.DragflyShopListRequest
import com.meltara.quickpush.util.RxHelper

/**
 * Dragonfly
 * 获取iot设备关联店铺列表数据
 */

class IotBindChooseStoreListViewModel : HardwareViewModel() {

    /**
     * IOT绑定店铺列表数据
     */
    val mIotBindChooseStoreListBean = MutableLiveData<List<IotBindChooseStoreBean>>()

    /**
     * 错误提示
     */
    val rxError = MutableLiveData<Throwable>()

    fun getDragonflyShopList(equipmentSn: String, page: Int, pageSize: Int) {
        // showNetErrorLayout is raised on subscribe and lowered in doOnTerminate, which runs on
        // completion or error but not when the subscription is disposed.
        val disposable = RxHelper.applySchedulers(mHttp.getDragonflyShopList(DragflyShopListRequest(equipmentSn, page, pageSize)))
                .doOnSubscribe { showNetErrorLayout.value = true }
                .doOnTerminate { showNetErrorLayout.value = false }
                .subscribeWith(object : ResultObserver<IotBindChooseStoreListBean>() {
                    override fun onSuccess(data: IotBindChooseStoreListBean) {
                        // The wrapper is dropped; observers receive only shopList.
                        mIotBindChooseStoreListBean.value = data.shopList
                    }

                    // The base observer handles the error first, then the view gets the raw
                    // throwable through rxError.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        rxError.value = e
                    }
                })
        addDispose(disposable)
    }
}

/*
 * Drives the store activation screen by fetching a merchant's stores page by page and marking a
 * single store as activated. Both methods run an Rx request through RxHelper.applySchedulers and
 * register it with addDispose. Each toggles a loading flag inherited from RxViewModel around the
 * call and writes to its LiveData fields only from onSuccess. A page shorter than 10 rows sets
 * isNoMoreData, which tells the screen to stop asking for more.
 */
package com.meltara.quickpush.ui.bankCardEnter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.bankCardEnter.model.bean.StoreActivationListBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.StoreActivationListInfo
import com.meltara.quickpush.ui.bankCardEnter.model.request.StoreActivationListRequest
import com.meltara.quickpush.ui.merchant.model.request.MerchantStoreInfoRequest
import com.meltara.quickpush.util.RxHelper

class StoreActivationViewModel : RxViewModel() {

    //门店列表
    val mStoreActivationListBean: MutableLiveData<List<StoreActivationListInfo>> = MutableLiveData()
    //操作成功
    val isActivation: MutableLiveData<Boolean> = MutableLiveData()
    //是否没有更多数据
    val isNoMoreData: MutableLiveData<Boolean> = MutableLiveData()



    //门店列表
    fun getStoreActivationList(merchantId : Int, acitiveStatus : Int, storeName : String?, page : Int) {
        // storeName may be null and is forwarded in the request along with page. Only page 1
        // raises showNetErrorLayout, and doFinally lowers it on success, error or disposal.
        addDispose(RxHelper.applySchedulers(mHttp.getStoreActivationList(
                StoreActivationListRequest(merchantId, acitiveStatus, storeName, page)
        ))
                .doOnSubscribe { if(page == 1) showNetErrorLayout.value = true }
                .doFinally { showNetErrorLayout.value = false }
                .subscribeWith(object : ResultObserver<StoreActivationListBean>() {
                    override fun onSuccess(data: StoreActivationListBean) {
                        val dataList = data.list
                        if(dataList != null){
                            // An empty first page posts the empty list and sets showLoading, and a
                            // null list updates nothing.
                            if(page == 1 && dataList.isEmpty()){
                                mStoreActivationListBean.value = dataList
                                showLoading.value = true
                            } else {
                                showLoading.value = false
                                // For example, a page of 4 rows sets true. A first page of exactly
                                // 10 leaves it false, and the next page then comes back empty,
                                // takes this branch and sets it true.
                                isNoMoreData.value = dataList.size < 10
                                mStoreActivationListBean.value = dataList
                            }
                        }
                    }
                })
        )
    }

    //设置门店开通成功/未开通
    fun setStoreActivationActive(storeId : Int, merchantId : Int){
        addDispose(RxHelper.applySchedulers(mHttp.activateBankCardStore(
                MerchantStoreInfoRequest(storeId, merchantId)))
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>(){
                    override fun onSuccess(data: Default) {
                        // Only ever set to true, so observers hear about each success and never
                        // about a failure.
                        isActivation.value = true
                    }
                }))
    }
}

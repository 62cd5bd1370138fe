/*
 * Backs the clue-creation screen with four independent network calls: loading store addresses,
 * creating a clue, loading positions and updating a store's own details. Each call goes through
 * mHttp, shows showLoadingLayout for the length of the request, and posts the successful payload
 * to its own LiveData field for the screen to observe. Each subscription is handed to addDispose.
 * No call depends on another, so they can run in any order.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.CluePostBean
import com.meltara.quickpush.ui.clue.model.request.AddClueRequest
import com.meltara.quickpush.ui.clue.model.request.UpdateClueStoreRequest
import com.meltara.quickpush.ui.open.model.bean.AddressBean
import com.meltara.quickpush.util.applySchedulers

class AddClueViewModel : RxViewModel(){

    /**
     * Only the onSuccess callbacks below write these fields, so a failed request leaves the
     * previous value in place and observers get no new emission.
     */
    val mAddressBean = MutableLiveData<AddressBean>()
    val mAddClueBean = MutableLiveData<Default>()
    val mGetCluePost = MutableLiveData<CluePostBean>()
    val mUpdateClueStore = MutableLiveData<Default>()

    /**
     * 获取地址列表
     */
    fun getAddressList(){
        // doOnSubscribe raises the loading layout when the request starts, and doFinally lowers it
        // after success, error or disposal, so the overlay cannot outlive the request.
        val disposable = mHttp.getStoreAddressList(Default())
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<AddressBean>() {
                override fun onSuccess(data: AddressBean) {
                    mAddressBean.value = data
                }
            })
        addDispose(disposable)
    }

    /**
     * 新建线索
     */
    fun addClue(request: AddClueRequest){
        val disposable = mHttp.addClue(request)
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    // Assigning value is only allowed on the main thread, so this chain depends on
                    // applySchedulers delivering results there.
                    mAddClueBean.value = data
                }
            })
        addDispose(disposable)
    }

    /**
     * 获取岗位列表
     */
    fun getCluePost(){
        // showLoadingLayout is one shared flag, so if two of these calls overlap, whichever
        // finishes first hides the overlay while the other is still running.
        val disposable = mHttp.getCluePosition(Default())
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<CluePostBean>() {
                override fun onSuccess(data: CluePostBean) {
                    mGetCluePost.value = data
                }
            })
        addDispose(disposable)
    }

    /**
     * 更新门店自有信息
     */
    fun updataClueStoreDetail(request: UpdateClueStoreRequest){
        val disposable = mHttp.updateClueStoreDetail(request)
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    mUpdateClueStore.value = data
                }
            })
        addDispose(disposable)
    }

}

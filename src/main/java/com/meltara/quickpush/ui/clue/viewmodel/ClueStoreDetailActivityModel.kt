/*
 * Fetches a clue's store-owned details for the given id and posts them to mClueStoreDetailBean,
 * with the same first-load refresh and empty-layout handling as the clue details model. Success
 * never touches showEmptyLayout; only the failure and error paths set it.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean
import com.meltara.quickpush.ui.clue.model.request.ClueStoreDetailRequest
import com.meltara.quickpush.util.applySchedulers

class ClueStoreDetailActivityModel : RxViewModel(){

    val mClueStoreDetailBean = MutableLiveData<ClueStoreDetailBean>()

    /**
     * 获取自有线索详情
     */
    fun getClueStoreDetail(clueId: String){
        val disposable = mHttp.getClueStoreDetail(ClueStoreDetailRequest(clueId))
            .applySchedulers()
            .doOnSubscribe { if (isFirst) refreshing.value = true; isFirst = false }
            .doFinally { refreshing.value = false }
            .subscribeWith(object : ResultObserver<ClueStoreDetailBean>() {
                override fun onSuccess(data: ClueStoreDetailBean) {
                    mClueStoreDetailBean.value = data
                }

                // onFailure receives a BaseResult and onError receives a Throwable, and both paths
                // end with the empty layout shown after the base handling runs.
                override fun onFailure(t: BaseResult<*>) {
                    super.onFailure(t)
                    showEmptyLayout.value = true
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    showEmptyLayout.value = true
                }
            })
        addDispose(disposable)
    }

}

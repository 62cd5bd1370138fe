/*
 * Loads one clue's details by id and exposes them through mClueDetailsBean. The refresh indicator
 * is turned on only for the first load, controlled by the isFirst flag. A failure or an error
 * first runs the base observer's handling and then switches the screen to its empty layout.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.ClueDetailsBean
import com.meltara.quickpush.ui.clue.model.request.ClueDetailsRequest
import com.meltara.quickpush.util.applySchedulers

class ClueDetailsActivityModel: RxViewModel() {

    val mClueDetailsBean = MutableLiveData<ClueDetailsBean>()

    /**
     * 获取线索详情
     */
    fun getClueDetails(clueId: String){
        val disposable = mHttp.getClueDetails(ClueDetailsRequest(clueId))
            .applySchedulers()
            .doOnSubscribe { if (isFirst) refreshing.value = true; isFirst = false }
            .doFinally { refreshing.value = false }
            .subscribeWith(object : ResultObserver<ClueDetailsBean>() {
                override fun onSuccess(data: ClueDetailsBean) {
                    mClueDetailsBean.value = data
                }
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

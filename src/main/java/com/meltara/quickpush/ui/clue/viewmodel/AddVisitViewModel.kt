/*
 * Supports the visit-entry screen by loading the list of visit types and submitting a new visit.
 * Both calls show the shared loading flag while the request runs and post the successful payload
 * into their own LiveData field for the screen to observe.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.VisitTypeBean
import com.meltara.quickpush.ui.clue.model.request.AddVisitRequest
import com.meltara.quickpush.util.applySchedulers

class AddVisitViewModel : RxViewModel(){

    val mVisitTypeBean = MutableLiveData<VisitTypeBean>()
    val mAddVisitBean = MutableLiveData<Default>()
    /**
     * 获取拜访类型列表
     */
    fun getVisitType(){
        // The request object is a fresh Default() and takes nothing from the caller, and the type
        // list reaches observers through mVisitTypeBean only once the call succeeds.
        val disposable = mHttp.getVisitTypes(Default())
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<VisitTypeBean>() {
                override fun onSuccess(data: VisitTypeBean) {
                    mVisitTypeBean.value = data
                }
            })
        addDispose(disposable)
    }

    /**
     * 新增线索拜访
     */
    fun addVisit(request: AddVisitRequest){
        val disposable = mHttp.addVisit(request)
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    // Observers of mAddVisitBean get a new value only on success, so a failed
                    // submission sends the screen no completion signal through this field.
                    mAddVisitBean.value = data
                }
            })
        addDispose(disposable)
    }

}

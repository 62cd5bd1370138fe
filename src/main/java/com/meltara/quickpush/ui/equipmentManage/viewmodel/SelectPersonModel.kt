/*
 * Fetches the direct grant list of people through mHttp and publishes it for selection. It shows
 * the refreshing indicator from subscription until the call ends.
 */
package com.meltara.quickpush.ui.equipmentManage.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.equipmentManage.model.bean.SelectPersonBean
import com.meltara.quickpush.ui.equipmentManage.model.bean.SelectPersonInfos
import com.meltara.quickpush.util.applySchedulers

class SelectPersonModel :RxViewModel(){
    val  mSelectPersonList = MutableLiveData<List<SelectPersonBean>>()

    fun getPersonList() {
        addDispose(mHttp.getDirectGrantList(Default()).applySchedulers()
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<SelectPersonInfos>() {
                    override fun onSuccess(data: SelectPersonInfos) {
                        // The list is published as received, without filtering or sorting, and it
                        // replaces any earlier list.
                        mSelectPersonList.value = data.list
                    }

                }))
    }
}

/*
 * Fetches the team board by calling getTeamBoard with a Default request and posts the result to
 * mClueTeamBoard. The doFinally step clears the network-error flag after both success and error,
 * and add() hands the subscription to RxViewModel.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.MyTeamDetailBean
import com.meltara.quickpush.util.applySchedulers

class MyTeamDetailViewModel : RxViewModel() {

    val mClueTeamBoard = MutableLiveData<MyTeamDetailBean>()

    fun getClueTeamBoard() {
        mHttp.getTeamBoard(Default())
                .applySchedulers()
                .doFinally {
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<MyTeamDetailBean>() {
                    override fun onSuccess(data: MyTeamDetailBean) {
                        mClueTeamBoard.value = data
                    }
                }).add()
    }

}

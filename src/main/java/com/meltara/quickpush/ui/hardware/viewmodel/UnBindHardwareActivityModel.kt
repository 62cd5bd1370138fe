/*
 * Loads the unbound hardware list page by page into one shared list and publishes it through
 * LiveData, and lets the screen accept or refuse a device by its system serial number. The three
 * request methods follow the same Rx chain: apply schedulers and result handling, toggle loading
 * state on subscribe and in doFinally, then subscribe with a ResultObserver registered through
 * addDispose. Accept and refuse both reload the first page after success, so a successful action
 * always ends with a fresh list.
 */
package com.meltara.quickpush.ui.hardware.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.event.HardwareCountEvent
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean
import com.meltara.quickpush.ui.hardware.model.bean.HardwareListBean
import com.meltara.quickpush.ui.hardware.model.request.HardwareAcceptRequest
import com.meltara.quickpush.ui.hardware.model.request.HardwareListRequest
import com.meltara.quickpush.util.applySchedulerHandleResult
import org.greenrobot.eventbus.EventBus

class UnBindHardwareActivityModel : RxViewModel() {

    /**
     * Accumulates every loaded page and is cleared only when isRefresh is true; the same instance
     * is posted each time, so an observer's list keeps growing as pages arrive.
     */
    private val mHardwares by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HardwareBean>() }

    val hardwareList = MutableLiveData<List<HardwareBean>>()
    val isNoMoreData = MutableLiveData<Boolean>()
    val isAcceptSuccess = MutableLiveData<Boolean>()
    val isRefuseSuccess = MutableLiveData<Boolean>()

    /**
     * 未绑定硬件列表
     */
    fun getUnbindHardware(page: Int, isRefresh: Boolean, keyword: String, pageSize: Int) {
        val disposables = mHttp.getHardwareList(HardwareListRequest(1,
                keyword, page, pageSize))
                .applySchedulerHandleResult()
                .doOnSubscribe {
                    // The refreshing indicator appears only while isFirst() is true, and
                    // setFirst(false) makes later loads skip it.
                    if (isFirst()) {
                        refreshing.value = true
                    }
                    setFirst(false)
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so the refresh indicator
                    // always stops and the network error layout is hidden.
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<HardwareListBean>() {
                    override fun onSuccess(data: HardwareListBean) {
                        if (isRefresh) {
                            mHardwares.clear()
                        }

                        // An empty first page posts the emptied list, sets showLoading and returns
                        // without posting isNoMoreData.
                        if (page == 1 && data.list.isEmpty()) {
                            hardwareList.value = mHardwares
                            showLoading.value = true
                            return
                        }
                        showLoading.value = false

                        // With pageSize 20, a page of 13 sets true and a full page of 20 sets
                        // false; an empty page after the first then sets true.
                        isNoMoreData.value = data.list.size < pageSize
                        mHardwares.addAll(data.list)
                        hardwareList.value = mHardwares
                    }
                })
        addDispose(disposables)
    }

    fun getAcceptHardware(systemSn: String, pageSize: Int) {
        val disposables = mHttp.acceptHardware(HardwareAcceptRequest(systemSn))
                .applySchedulerHandleResult()
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }
                .doFinally {
                    showLoadingLayout.value = false
                }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        isAcceptSuccess.value = true
                        // Reloads page 1 with refresh on and an empty keyword, so any search
                        // filter is dropped, then posts HardwareCountEvent(true).
                        getUnbindHardware(1, true, "", pageSize)
                        EventBus.getDefault()
                                .post(HardwareCountEvent(true))
                    }
                })

        addDispose(disposables)
    }

    fun getRefuseHardware(systemSn: String, pageSize: Int) {
        val disposables = mHttp.refuseHardware(HardwareAcceptRequest(systemSn))
                .applySchedulerHandleResult()
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }
                .doFinally {
                    showLoadingLayout.value = false
                }.subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        isRefuseSuccess.value = true
                        // Same reload and event as after an accept.
                        getUnbindHardware(1, true, "", pageSize)
                        EventBus.getDefault()
                                .post(HardwareCountEvent(true))
                    }
                })

        addDispose(disposables)
    }

}

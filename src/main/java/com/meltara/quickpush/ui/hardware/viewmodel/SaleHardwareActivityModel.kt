/*
 * Loads hardware in pages with getSaleHardware. Each page is added to one in-memory list, and that
 * list is posted through LiveData along with an end-of-data flag. Loading and error flags from
 * HardwareViewModel are set around the request, and the subscription goes to addDispose.
 */
package com.meltara.quickpush.ui.hardware.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean
import com.meltara.quickpush.ui.hardware.model.bean.HardwareListBean
import com.meltara.quickpush.ui.hardware.model.request.HardwareListRequest
import com.meltara.quickpush.util.applySchedulers

class SaleHardwareActivityModel : HardwareViewModel() {

    /**
     * Holds the rows of every page loaded so far. This same instance is posted to hardwareList
     * each time, so a refresh must clear it before new rows are added.
     */
    private val mHardwares by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HardwareBean>() }

    /** 直接请求硬件返回的硬件列表  */
    val hardwareList = MutableLiveData<List<HardwareBean>>()

    /** 是否没有更多了 */
    val isNoMoreData = MutableLiveData<Boolean>()

    /**
     * 获取硬件列表
     *
     * @param page 页码 从1开始
     * @param pageSize 每页条数
     */
    fun getSaleHardware(
        page: Int,
        isRefresh: Boolean,
        keyword: String,
        pageSize: Int
    ) {
        val disposable = mHttp.getHardwareList(
            HardwareListRequest(
                2,
                keyword,
                page,
                pageSize
            )
        )
            .applySchedulers()
            .doOnSubscribe {
                // Only the first request made by this model turns on refreshing, because isFirst
                // is set to false right after.
                if (isFirst) {
                    refreshing.value = true
                }
                isFirst = false
            }
            .doFinally {
                // doFinally runs on success, on error and on disposal, so these flags are reset
                // whatever the outcome.
                refreshing.value = false
                showNetErrorLayout.value = false
            }
            .subscribeWith(object : ResultObserver<HardwareListBean>() {

                override fun onSuccess(data: HardwareListBean) {

                    // Clearing happens before the empty check, so an empty refreshed first page
                    // posts the emptied mHardwares before it returns.
                    if (isRefresh) mHardwares.clear()
                    // An empty first page returns here, so isNoMoreData keeps the value it had
                    // before.
                    if (page == 1 && data.list.isEmpty()) {
                        hardwareList.value = mHardwares
                        showLoading.value = true
                        return
                    }
                    showLoading.value = false

                    // For example, with pageSize 20, a page of 7 rows gives true, and a page of
                    // exactly 20 rows gives false.
                    isNoMoreData.value = data.list.size < pageSize

                    mHardwares.addAll(data.list)
                    hardwareList.value = mHardwares
                }
            })
        addDispose(disposable)
    }
}

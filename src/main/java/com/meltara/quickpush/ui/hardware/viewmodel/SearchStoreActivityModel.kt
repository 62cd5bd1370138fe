/*
 * Searches hardware by keyword and type, one page at a time. Each page is added to one list, which
 * is posted through LiveData with an end-of-data flag. Unlike SaleHardwareActivityModel, every
 * request shows and then hides showLoadingLayout. The request size is fixed, and the caller's
 * pageSize is used only for the end check.
 */
package com.meltara.quickpush.ui.hardware.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.hardware.model.bean.HardwareBean
import com.meltara.quickpush.ui.hardware.model.bean.HardwareListBean
import com.meltara.quickpush.ui.hardware.model.request.HardwareListRequest
import com.meltara.quickpush.util.applySchedulers

class SearchStoreActivityModel : HardwareViewModel(){
    /**
     * Holds the rows of every page loaded so far. This same instance is posted again after each
     * change.
     */
    private val mHardwares by lazy(LazyThreadSafetyMode.NONE) { ArrayList<HardwareBean>() }

    /** 直接请求硬件返回的硬件列表  */
    val hardwareList = MutableLiveData<List<HardwareBean>>()
    /** 是否没有更多了 */
    val isNoMoreData = MutableLiveData<Boolean>()

    /**
     * 搜索门店
     */
    fun getHardwareList(page: Int, keyword: String, type: Int, pageSize: Int, isRefresh: Boolean) {
        // 请求时每页条数固定为10，pageSize 只用于判断是否还有更多
        val disposable = mHttp.getHardwareList(
            HardwareListRequest(
                type,
                keyword,
                page,
                10
            )
        )
            .applySchedulers()
            .doOnSubscribe {
                showLoadingLayout.value = true
            }
            .doFinally {
                // This runs on success, on error and on disposal, so the loading layout is always
                // hidden when the request ends.
                showLoadingLayout.value = false
                showNetErrorLayout.value = false
            }
            .subscribeWith(object : ResultObserver<HardwareListBean>() {
                override fun onSuccess(data: HardwareListBean) {

                    // Clearing before the empty check means an empty refreshed first page posts
                    // the emptied mHardwares.
                    if (isRefresh) mHardwares.clear()
                    // An empty first page stops here, so isNoMoreData keeps its value from the
                    // previous search.
                    if (page == 1 && data.list.isEmpty()) {
                        hardwareList.value = mHardwares
                        showLoading.value = true
                        return
                    }
                    showLoading.value = false

                    // For example, with pageSize 10, a page of 4 rows gives true, and a page of 10
                    // rows gives false.
                    isNoMoreData.value = data.list.size < pageSize

                    mHardwares.addAll(data.list)
                    hardwareList.value = mHardwares
                }
            })
        addDispose(disposable)
    }
}

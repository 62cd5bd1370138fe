package com.meltara.quickpush.ui.schoolHardware.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.scan.model.bean.SelectStoreListBean
import com.meltara.quickpush.ui.scan.model.request.SelectStoreListRequest
import com.meltara.quickpush.util.applySchedulers

/**
 * The stores to pick for college hardware, nearest first, paged: the stores loaded so far and
 * whether more remain.
 */
class SelectedStoreModel : RxViewModel() {

    private val storeList = MutableLiveData<List<SelectStoreListBean.SelectStore>>()
    private val noMoreData = MutableLiveData<Boolean>()
    private val stores = ArrayList<SelectStoreListBean.SelectStore>()

    /** Every page loaded since page 1. */
    fun getStoreList(): LiveData<List<SelectStoreListBean.SelectStore>> = storeList

    /** True once a page came back shorter than the page size. */
    fun getMStoreLiveDate(): LiveData<Boolean> = noMoreData

    /**
     * Page 1 starts the list again; an empty page 1 shows the empty layout. isShowProgressBar
     * shows the pull-to-refresh spinner while the request runs.
     */
    fun searchStore(keyword: String, latitude: String, longitude: String, page: Int, pageSize: Int, isShowProgressBar: Boolean) {
        mHttp.hardwareBindStore(SelectStoreListRequest(keyword, longitude, latitude, page, pageSize))
                .applySchedulers()
                .doOnSubscribe { if (isShowProgressBar) showNetErrorLayout.value = true }
                .doFinally { showNetErrorLayout.value = false }
                .subscribeWith(object : ResultObserver<SelectStoreListBean>() {
                    override fun onSuccess(data: SelectStoreListBean) {
                        val list = data.list.orEmpty()
                        if (page == 1) {
                            stores.clear()
                        }
                        showLoading.value = page == 1 && list.isEmpty()
                        noMoreData.value = list.size < pageSize
                        stores.addAll(list)
                        storeList.value = stores
                    }
                }).addDispose()
    }
}

/*
 * Loads a page of stores for binding a device, filtered by keyword and location, and publishes the
 * list through LiveData. searchStore builds the request, passes the call through RxHelper.schedule
 * and registers the subscription with the inherited addDispose. doOnSubscribe and doFinally drive
 * the inherited refreshing and showNetErrorLayout flags, and onSuccess chooses between the
 * empty-state flag and the list.
 */
package com.meltara.quickpush.ui.scan.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.scan.model.bean.SelectStoreListBean
import com.meltara.quickpush.ui.scan.model.request.SelectStoreListRequest
import com.meltara.quickpush.util.RxHelper

class BindStoreViewModel: RxViewModel() {
    /**
     * Holds only the latest page. A later page replaces the earlier value, so any merging of pages
     * has to happen in the observer.
     */
    val mStoreLiveDate = MutableLiveData<List<SelectStoreListBean.SelectStore>>()

    /**
     * 搜索门店
     */
    fun searchStore(keyword: String?, longitude: String?, latitude: String?, page: Int, pageSize: Int){
        // The keyword is trimmed before sending, so "  cafe " goes out as "cafe"; a null keyword
        // stays null.
        addDispose(RxHelper.schedule(mHttp.hardwareBindStore(SelectStoreListRequest(
                keyword = keyword?.trim(),
                longitude = longitude,
                latitude = latitude,
                pageNum = page,
                pageSize = pageSize)))
                .doOnSubscribe{
                    // first is inherited state: only the first search in this ViewModel's life
                    // sets refreshing, and every later search sets showNetErrorLayout instead.
                    if (first)   {
                        //首次请求显示下拉刷新样式
                        refreshing.value = true
                        first = false
                    } else {
                        showNetErrorLayout.value = true
                    }
                }
                .doFinally {
                    // Both flags are cleared here whichever one was raised.
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<SelectStoreListBean>() {
                    override fun onSuccess(t: SelectStoreListBean) {
                        // Only an empty or null first page counts as "no stores". A null list on
                        // page 1 publishes an empty list with showLoading true, while a null list
                        // on page 2 falls to the else branch and publishes null with showLoading
                        // false.
                        if (page == 1 && (t.list.isNullOrEmpty())) {
                            //显示完全没有门店
                            mStoreLiveDate.value = t.list.orEmpty()
                            showLoading.value = true
                        } else {
                            showLoading.value = false
                            mStoreLiveDate.value = t.list
                        }
                    }
                })
        )
    }
}

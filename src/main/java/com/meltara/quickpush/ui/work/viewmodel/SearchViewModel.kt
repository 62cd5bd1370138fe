/*
 * Runs paged keyword searches for merchants or for stores and publishes each page's list to its
 * own LiveData. Both searches build a SearchStoreRequest from the keyword, page and pageSize. They
 * show showNetErrorLayout only for the first subscription of the view model and clear it when the
 * call ends. On failure they set showLoading and expose the throwable through getError, and errors
 * the base passes to onNetError also raise showEmptyLayout. isFirst is shared by the two methods,
 * so whichever search runs first uses it up.
 */
package com.meltara.quickpush.ui.work.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.ApiException
import com.meltara.quickpush.ui.work.model.bean.SearchMerchantBean
import com.meltara.quickpush.ui.work.model.bean.SearchStoreBean
import com.meltara.quickpush.ui.work.model.request.SearchStoreRequest
import com.meltara.quickpush.util.RxHelper

class SearchViewModel: RxViewModel() {
    val mMerchantLiveDate = MutableLiveData<List<SearchMerchantBean.X>>()
    val mStoreLiveDate = MutableLiveData<List<SearchStoreBean.X>>()

    /**
     * Kept private and exposed read-only through getError, so only this class can post errors.
     */
    private val rxError = MutableLiveData<Throwable>()

    fun getError(): LiveData<Throwable> = rxError

    fun searchMerchant(page: Int, pageSize: Int, keyword: String) {
        // SearchStoreRequest takes keyword, page and pageSize in that order, which differs from
        // this method's own parameter order.
        val dis = RxHelper.schedule(mHttp.searchMerchant(SearchStoreRequest(keyword, page, pageSize)))
                .doOnSubscribe {
                    // isFirst is cleared on every subscription, not only when it was set, so the
                    // flag turns on at most once per view model.
                    if (isFirst) showNetErrorLayout.value = true
                    isFirst = false
                }
                .doFinally {
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<SearchMerchantBean>() {
                    override fun onSuccess(data: SearchMerchantBean) {
                        mMerchantLiveDate.value = data.list
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showLoading.value = true
                        rxError.value = e
                    }

                    // The ApiException the base makes of the error raises showEmptyLayout after the
                    // base handling.
                    override fun onNetError(apiException: ApiException) {
                        super.onNetError(apiException)
                        showEmptyLayout.value = true
                    }
                })
        addDispose(dis)
    }

    /**
     * Same flow as searchMerchant, but results go to mStoreLiveDate.
     */
    fun searchStore(page: Int, pageSize: Int, keyword: String) {
        val dis = RxHelper.schedule(mHttp.searchStoreWorkbench(SearchStoreRequest(keyword, page, pageSize)))
                .doOnSubscribe {
                    if (isFirst) showNetErrorLayout.value = true
                    isFirst = false
                }
                .doFinally {
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<SearchStoreBean>() {
                    override fun onSuccess(data: SearchStoreBean) {
                        // Each page replaces the earlier value; for example, loading page 2 leaves
                        // only page 2's items in mStoreLiveDate.
                        mStoreLiveDate.value = data.list
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showLoading.value = true
                        rxError.value = e
                    }

                    override fun onNetError(apiException: ApiException) {
                        super.onNetError(apiException)
                        showEmptyLayout.value = true
                    }
                })
        addDispose(dis)
    }
}

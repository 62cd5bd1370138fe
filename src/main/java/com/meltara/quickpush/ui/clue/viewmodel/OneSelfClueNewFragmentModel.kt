package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.ApiException
import com.meltara.quickpush.ui.clue.model.bean.ClueBean
import com.meltara.quickpush.ui.clue.model.bean.OneSelfClueListBean
import com.meltara.quickpush.ui.clue.model.request.OneSelfClueListRequest
import com.meltara.quickpush.ui.store.model.bean.CategoryBean
import com.meltara.quickpush.util.applySchedulers

/**
 * The caller's own clues, one page per emission, and the category tree of their filter. The page
 * number is the one of the page last posted until the screen calls onPageLoaded.
 */
class OneSelfClueNewFragmentModel : RxViewModel() {

    private val clueList = MutableLiveData<List<ClueBean>>()
    private val loadMoreState = MutableLiveData<Int>()
    private val categoryData = MutableLiveData<CategoryBean>()
    private var page = 1

    /** Each page's clues on their own, not the pages before. */
    fun getClueList(): LiveData<List<ClueBean>> = clueList

    /** The number of a page whose request failed. */
    fun getLoadMoreState(): LiveData<Int> = loadMoreState

    fun getCategoryData(): LiveData<CategoryBean> = categoryData

    fun getPage() = page

    /** Moves on to the next page once the screen has taken the one posted. */
    fun onPageLoaded() {
        page++
    }

    /** A refresh starts again from page 1; otherwise the next page is loaded. */
    fun loadClueList(pcode: Int, code: Int, pageSize: Int, refresh: Boolean) {
        if (refresh) {
            page = 1
        }
        val requestedPage = page
        mHttp.getBdClueList(OneSelfClueListRequest(pcode, code, "", requestedPage, pageSize))
                .applySchedulers()
                .doOnSubscribe { if (refresh) showNetErrorLayout.value = true }
                .doFinally { showNetErrorLayout.value = false }
                .subscribeWith(object : ResultObserver<OneSelfClueListBean>() {
                    override fun onSuccess(data: OneSelfClueListBean) {
                        clueList.value = data.list
                    }

                    override fun onFailure(t: BaseResult<*>) {
                        super.onFailure(t)
                        loadMoreState.value = requestedPage
                    }

                    override fun onNetError(apiException: ApiException) {
                        super.onNetError(apiException)
                        loadMoreState.value = requestedPage
                    }
                }).addDispose()
    }

    fun requestCategory() {
        mHttp.getSearchCategoryList(Default())
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<CategoryBean>() {
                    override fun onSuccess(data: CategoryBean) {
                        categoryData.value = data
                    }
                }).addDispose()
    }
}

/*
 * Fetches a paged clue list and a category set from mHttp and publishes them through LiveData.
 * getBdClue merges each page into one private list. It clears that list first when refresh is true
 * and posts the same list object on every success. isNoMoreData is derived from the size of the
 * returned page. loadCategory is independent of the paging and posts each category result as
 * received.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.util.ioToMain
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.ClueBean
import com.meltara.quickpush.ui.clue.model.bean.OneSelfClueListBean
import com.meltara.quickpush.ui.clue.model.request.OneSelfClueListRequest
import com.meltara.quickpush.ui.store.model.bean.CategoryBean

class OneSelfClueFragmentModel : RxViewModel() {
    val isNoMoreData = MutableLiveData<Boolean>()  //没有更多数据
    val mOneSelfClueListBean = MutableLiveData<List<ClueBean>>()  //线索列表
    val mCategoryBean = MutableLiveData<CategoryBean>()  //业务类型数据
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first access must not race across threads.
     * Every success posts this same instance, not a copy.
     */
    private val curOneSelfClueList by lazy(LazyThreadSafetyMode.NONE) { ArrayList<ClueBean>() }

    //bd拉取线索
    fun getBdClue(pcode: Int, code: Int, page: Int, pageSize: Int, refresh: Boolean) {
        val disposable = mHttp.getBdClueList(OneSelfClueListRequest(pcode, code, "", page, pageSize))
                .ioToMain()
                .doOnSubscribe { showNetErrorLayout.value = true }
                .doOnTerminate {
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<OneSelfClueListBean>() {
                    override fun onSuccess(data: OneSelfClueListBean) {
                        // Clearing happens before the empty check, so a refresh that returns no
                        // rows posts an empty list.
                        if (refresh) {
                            curOneSelfClueList.clear()
                        }
                        // An empty first page posts the cleared list and sets showLoading, and
                        // leaves isNoMoreData as it was. An empty later page goes to the else
                        // branch and sets isNoMoreData true.
                        if (page == 1 && data.list.isEmpty()) {
                            mOneSelfClueListBean.value = curOneSelfClueList
                            showLoading.value = true
                        } else {
                            showLoading.value = false
                            // With pageSize 20, a page of 7 sets true and a page of 20 sets false.
                            // A full last page therefore needs one more request, which comes back
                            // empty, before this turns true.
                            isNoMoreData.value = data.list.size < pageSize
                            // Nothing removes duplicates: loading a page again with refresh false
                            // appends its items a second time.
                            curOneSelfClueList.addAll(data.list)
                            mOneSelfClueListBean.value = curOneSelfClueList
                        }
                    }
                })
        addDispose(disposable)
    }

    //获取业务品类型
    fun loadCategory() {
        val disposable = mHttp.getSearchCategoryList(Default())
                .ioToMain()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doOnTerminate {
                    showLoadingLayout.value = false
                }
                .subscribeWith(object : ResultObserver<CategoryBean>() {
                    override fun onSuccess(data: CategoryBean) {
                        mCategoryBean.value = data
                    }
                })
        addDispose(disposable)
    }

}

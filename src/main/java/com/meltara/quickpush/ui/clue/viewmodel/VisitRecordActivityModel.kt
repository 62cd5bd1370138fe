/*
 * Pages the visit records of one clue, selected by clueId. Pages merge into a single list that is
 * posted through mVisitRecordBean, and isNoMoreData is set when a page comes back short. The
 * isFirst flag lets only the first request of this model turn refreshing on, and any terminal
 * event turns it off again. An empty first page, a failure reply and a thrown error all end with
 * showLoading true.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.util.ioToMain
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.VisitRecordBean
import com.meltara.quickpush.ui.clue.model.bean.VisitRecordListBean
import com.meltara.quickpush.ui.clue.model.request.VisitRecordListRequest

class VisitRecordActivityModel : RxViewModel() {
    val mVisitRecordBean = MutableLiveData<List<VisitRecordBean>>()
    val isNoMoreData = MutableLiveData<Boolean>()
    /**
     * This field is never reassigned: the same instance is posted on each success, and refresh
     * true clears it.
     */
    private var curViewRecordList = ArrayList<VisitRecordBean>()
    fun getRecordList(refresh: Boolean, page: Int, pageSize: Int, clueId: String) {
        // The request takes pageSize before page, the reverse of this method's parameter order.
        val disposable = mHttp.getRecordList(VisitRecordListRequest(pageSize, page, clueId))
                .ioToMain()
                .doOnSubscribe {
                    // Later calls leave refreshing unchanged when they subscribe. doOnTerminate
                    // still sets it false when any call completes or errors.
                    if (isFirst) {
                        refreshing.value = true
                    }
                    isFirst = false
                }
                .doOnTerminate {
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<VisitRecordListBean>() {
                    override fun onSuccess(data: VisitRecordListBean) {
                        if (refresh) {
                            curViewRecordList.clear()
                        }
                        if (page == 1 && data.list.isEmpty()) {
                            mVisitRecordBean.value = curViewRecordList
                            showLoading.value = true
                        } else {
                            showLoading.value = false
                            // With pageSize 10, a page of 10 items sets false and a page of 4 sets
                            // true.
                            isNoMoreData.value = data.list.size < pageSize
                            curViewRecordList.addAll(data.list)
                            mVisitRecordBean.value = curViewRecordList
                        }
                    }

                    // A failure reply runs the base handling, then sets showLoading, like an
                    // empty first page.
                    override fun onFailure(t: BaseResult<*>) {
                        super.onFailure(t)
                        showLoading.value = true
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showLoading.value = true
                    }
                })
        addDispose(disposable)
    }
}

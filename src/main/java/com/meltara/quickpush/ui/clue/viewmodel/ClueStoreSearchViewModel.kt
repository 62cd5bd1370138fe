/*
 * Pages clue lists from two remote queries, one for the user's own clues and one for the team's,
 * into two lists that grow across calls and are published through LiveData. Both searches run the
 * same chain: subscribing may turn the refreshing flag on, finishing turns refreshing and the
 * network-error flag off, and success either resets, appends or reports an empty first page. The
 * two searches share isNoMoreData and showEmptyLayout, so whichever finishes last sets them.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.ClueBean
import com.meltara.quickpush.ui.clue.model.bean.OneSelfClueListBean
import com.meltara.quickpush.ui.clue.model.bean.TroopsClueListBean
import com.meltara.quickpush.ui.clue.model.request.OneSelfClueListRequest
import com.meltara.quickpush.ui.clue.model.request.TroopsClueRequest
import com.meltara.quickpush.util.applySchedulers

class ClueStoreSearchViewModel : RxViewModel() {
    /**
     * Each post hands over the curOneSelfClueList instance itself, so observers hold a list that
     * later pages keep growing.
     */
    val mOneSelfClueListBean = MutableLiveData<List<ClueBean>>()
    val isNoMoreData = MutableLiveData<Boolean>()

    val mClueListBean = MutableLiveData<List<ClueBean>>()

    /**
     * 当前的门店
     * */
    private val curOneSelfClueList by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<ClueBean>()
    }

    /**
     * Collects team pages across calls and is emptied only when searchTeamStore gets refresh true;
     * LazyThreadSafetyMode.NONE takes no lock on first access.
     */
    private val curTroopsClueList by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<ClueBean>()
    }


    /**
     * 我的门店
     * */
    fun searchBDStore(request: OneSelfClueListRequest, refresh:Boolean) {
        mHttp.getBdClueList(request)
            .applySchedulers()
            .doOnSubscribe {
                // Only a call made while isFirst() is true turns refreshing on; setFirst(false)
                // keeps later loads, such as next pages, from turning it on.
                if (isFirst()){
                    refreshing.value = true
                }
                setFirst(false)
            }
            .doFinally {
                // doFinally runs after success and after error alike, so the indicator is always
                // turned off.
                refreshing.value = false
                showNetErrorLayout.value = false
            }
            .subscribeWith(object : ResultObserver<OneSelfClueListBean>() {
                override fun onSuccess(data: OneSelfClueListBean) {
                    // Clearing before the append makes a refresh replace the rows; without it page
                    // 1 would be added below the old rows.
                    if (refresh){
                        curOneSelfClueList.clear()
                    }
                    // An empty first page posts the cleared list, so no row stays under the empty
                    // layout, shows the empty layout and returns.
                    if (request.page == 1 && data.list.isEmpty()){
                        mOneSelfClueListBean.value = curOneSelfClueList
                        showEmptyLayout.value = true
                        return
                    }
                    showEmptyLayout.value = false

                    // With pageSize 20, a page of 20 rows gives false and a page of 7 gives true;
                    // a later empty page gives 0 < 20, which is also true.
                    isNoMoreData.value = data.list.size < request.pageSize
                    curOneSelfClueList.addAll(data.list)
                    mOneSelfClueListBean.value = curOneSelfClueList
                }
            })
            .add()
    }

    /**
     * 团队门店
     * */
    fun searchTeamStore(request: TroopsClueRequest ,refresh:Boolean) {
        mHttp.getTeamClueList(request)
                .applySchedulers()
            .doOnSubscribe {
                if (isFirst()){
                    refreshing.value = true
                }
                setFirst(false)
            }
            .doFinally {
                refreshing.value = false
                showNetErrorLayout.value = false
            }
                .subscribeWith(object : ResultObserver<TroopsClueListBean>() {
                    override fun onSuccess(data: TroopsClueListBean) {
                        // Same as the own-clue path, but it works on curTroopsClueList and posts
                        // to mClueListBean.
                        if (refresh){
                            curTroopsClueList.clear()
                        }

                        if (request.page == 1 && data.list.isEmpty()){
                            mClueListBean.value = curTroopsClueList
                            showEmptyLayout.value = true
                            return
                        }
                        showEmptyLayout.value = false

                        isNoMoreData.value = data.list.size < request.pageSize
                        curTroopsClueList.addAll(data.list)
                        mClueListBean.value = curTroopsClueList
                    }
                })
                .add()
    }
}

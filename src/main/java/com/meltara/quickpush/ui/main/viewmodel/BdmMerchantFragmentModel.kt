/*
 * Loads merchant pages into a private list that grows with load-more and is cleared on refresh.
 * That list is published through merchantListData together with the total count and a no-more
 * flag. Filter options come from two endpoints: states map to a status code string and name, and
 * members map to a userId and userName. options() turns both into TeamMemberBean rows. Member
 * options go to merchantMembersData or teamMembers depending on which method was called. Every
 * subscription is registered with addDispose.
 */
package com.meltara.quickpush.ui.main.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.ui.main.model.bean.BdmMerchant
import com.meltara.quickpush.ui.main.model.bean.MerchantInfos
import com.meltara.quickpush.ui.main.model.bean.MerchantMemberBean
import com.meltara.quickpush.ui.main.model.bean.MerchantStatesBean
import com.meltara.quickpush.ui.main.model.request.MerchantListRequest
import com.meltara.quickpush.util.applySchedulers

/**
 * The merchant list of merchant management (paged, filtered by member and state) and the member
 * and state options of its filters, the options as TeamMemberBean rows with the first one selected.
 */
class BdmMerchantFragmentModel : RxViewModel() {

    /** Every page loaded since the last refresh. */
    val merchantListData = MutableLiveData<List<BdmMerchant>>()
    val totalCountData = MutableLiveData<Int>()
    val noMoreData = MutableLiveData<Boolean>()
    val merchantStatesData = MutableLiveData<ArrayList<TeamMemberBean>>()
    val merchantMembersData = MutableLiveData<ArrayList<TeamMemberBean>>()
    val teamMembers = MutableLiveData<ArrayList<TeamMemberBean>>()

    /**
     * merchantListData is set to this same list object every time, so it always holds every row
     * since the last refresh.
     */
    private val merchants = ArrayList<BdmMerchant>()

    /**
     * The first call shows the page loading layout, a later refresh the pull-to-refresh spinner.
     * A short page means there are no more; an empty first page shows the empty layout.
     */
    fun getMerchantList(refresh: Boolean, request: MerchantListRequest) {
        mHttp.getMerchantList(request)
                .applySchedulers()
                .doOnSubscribe {
                    // Only the first subscription sets refreshing. A later call with refresh true
                    // sets showNetErrorLayout, and a load-more sets neither. isFirst is cleared
                    // right after the first call.
                    if (isFirst) {
                        refreshing.value = true
                    } else if (refresh) {
                        showNetErrorLayout.value = true
                    }
                    isFirst = false
                }
                .doFinally {
                    // Both flags go back to false when the request ends, whether it succeeded or
                    // failed.
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<MerchantInfos>() {
                    override fun onSuccess(data: MerchantInfos) {
                        if (refresh) {
                            // Clearing only once the new page has arrived keeps the old rows in
                            // place while a refresh is in flight.
                            merchants.clear()
                        }
                        // True only for an empty first page. For example, page 1 with 0 rows gives
                        // true, while page 2 with 0 rows gives false.
                        showLoading.value = request.page == 1 && data.list.isEmpty()
                        // With pageSize 10, a page of 7 rows sets true. A full page of 10 sets
                        // false, even when it was the last page; the next load-more then returns 0
                        // rows and sets true.
                        noMoreData.value = data.list.size < request.pageSize
                        totalCountData.value = data.totalCount
                        merchants.addAll(data.list)
                        merchantListData.value = merchants
                    }
                }).addDispose()
    }

    fun requestMerchantStates() {
        mHttp.getMerchantStatesInfos(Default())
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<List<MerchantStatesBean>>() {
                    override fun onSuccess(data: List<MerchantStatesBean>) {
                        // The numeric merchantStatus becomes the option code as a string.
                        merchantStatesData.value = options(data.map { it.merchantStatus.toString() to it.name })
                    }
                }).addDispose()
    }

    fun requestMerchantMembers() {
        requestMembers(merchantMembersData)
    }

    /** The same member options, for the business assistant's member filter. */
    fun requestTeamMembers() {
        requestMembers(teamMembers)
    }

    /**
     * Both member requests share this body and differ only in which live data receives the
     * options.
     */
    private fun requestMembers(target: MutableLiveData<ArrayList<TeamMemberBean>>) {
        mHttp.getMerchantMemberInfos(Default())
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<List<MerchantMemberBean>>() {
                    override fun onSuccess(data: List<MerchantMemberBean>) {
                        target.value = options(data.map { it.userId to it.userName })
                    }
                }).addDispose()
    }

    private fun options(codesAndNames: List<Pair<String, String>>): ArrayList<TeamMemberBean> {
        val results = ArrayList<TeamMemberBean>()
        // Only the option at index 0 is marked selected. An empty answer gives an empty list with
        // nothing selected.
        codesAndNames.forEachIndexed { index, (code, name) -> results.add(TeamMemberBean(code, name, index == 0)) }
        return results
    }
}

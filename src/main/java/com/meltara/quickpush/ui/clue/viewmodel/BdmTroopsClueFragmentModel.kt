/*
 * Runs three independent requests for the BDM team clue screen, each posting only its successful
 * result into its own LiveData. These are clue pages with a no-more flag, the category tree and
 * the team members. Clue loading switches the base model's showNetErrorLayout, while the other two
 * switch showLoadingLayout. The screen keeps the page number and decides how pages are merged, and
 * every subscription is registered through addDispose.
 */
package com.meltara.quickpush.ui.clue.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.clue.model.bean.ClueBean
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberListBean
import com.meltara.quickpush.ui.clue.model.bean.TroopsClueListBean
import com.meltara.quickpush.ui.clue.model.request.TroopsClueRequest
import com.meltara.quickpush.ui.store.model.bean.CategoryBean
import com.meltara.quickpush.util.applySchedulers

/**
 * The team's clues (filtered by category and member, one page per emission), the category tree
 * and the team members of the filters.
 */
class BdmTroopsClueFragmentModel : RxViewModel() {

    val categoryLiveData = MutableLiveData<CategoryBean>()
    val clueLiveData = MutableLiveData<List<ClueBean>>()
    val noMoreLiveData = MutableLiveData<Boolean>()
    val teamMembersLiveData = MutableLiveData<TeamMemberListBean>()

    /** ownerId "" means every member; a page shorter than pageSize is the last. */
    fun loadClues(refresh: Boolean, pcode: Int, code: Int, ownerId: String, page: Int, pageSize: Int) {
        // Only a refresh sets showNetErrorLayout on subscribe, and doFinally clears it after every
        // request, whether it succeeds or fails; the "" is passed as the request's fourth field.
        mHttp.getTeamClueList(TroopsClueRequest(pcode, code, ownerId, "", page, pageSize))
                .applySchedulers()
                .doOnSubscribe { if (refresh) showNetErrorLayout.value = true }
                .doFinally { showNetErrorLayout.value = false }
                .subscribeWith(object : ResultObserver<TroopsClueListBean>() {
                    override fun onSuccess(data: TroopsClueListBean) {
                        // With pageSize 20, a page of 13 rows gives true. A full page of 20 gives
                        // false, and only the next, empty page reports true.
                        noMoreLiveData.value = data.list.size < pageSize
                        clueLiveData.value = data.list
                    }
                }).addDispose()
    }

    fun loadCategories() {
        // Sends the Default() body; the category tree is posted whole on success.
        mHttp.getSearchCategoryList(Default())
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<CategoryBean>() {
                    override fun onSuccess(data: CategoryBean) {
                        categoryLiveData.value = data
                    }
                }).addDispose()
    }

    fun loadTeamMembers() {
        // Same pattern as loadCategories, posting the member list used by the filters.
        mHttp.getTeamCrew(Default())
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<TeamMemberListBean>() {
                    override fun onSuccess(data: TeamMemberListBean) {
                        teamMembersLiveData.value = data
                    }
                }).addDispose()
    }
}

/*
 * Loads business-assistant data for screens to observe. Each public method starts one request on
 * mHttp, runs it through applySchedulers, and writes the result into its matching LiveData field.
 * While a request runs, showLoadingLayout is set to true in doOnSubscribe and reset in doFinally,
 * which in RxJava runs after success, error or disposal. Every subscription is passed to
 * addDispose. The four LiveData fields are written only from onSuccess overrides.
 */
package com.meltara.quickpush.ui.businessAssistant.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.businessAssistant.model.requst.AssistantListRequest
import com.meltara.quickpush.ui.businessAssistant.model.requst.OpenAssistantRequst
import com.meltara.quickpush.ui.businessAssistant.model.requst.SuccessPayQueryRequest
import com.meltara.quickpush.ui.businessAssistant.model.response.AssistantStatusResponse
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssResponse
import com.meltara.quickpush.ui.businessAssistant.model.response.OpenAssistantResponse
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.util.applySchedulers

class BusinessAssistantViewModel : RxViewModel() {

    /**
     * Holds the status options built by getAssistantStatus, with the first entry marked as
     * selected.
     */
    val mAssistantStatusInfo = MutableLiveData<ArrayList<TeamMemberBean>>()
    val mAssistantListInfo = MutableLiveData<BusinessAssResponse>()
    val mOpenAssistant = MutableLiveData<OpenAssistantResponse>()
    /**
     * This is only ever set to true, after a successful pay-status query, so observers never get
     * false from this class.
     */
    val mSuccessPayQuery = MutableLiveData<Boolean>()

    fun getAssistantStatus() {
        val disposable = mHttp.getAssistantQueryParam(Default()).applySchedulers()
            .doOnSubscribe { this.showLoadingLayout.value = true }
            .doFinally { this.showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<AssistantStatusResponse>() {
                override fun onSuccess(data: AssistantStatusResponse) {
                    data.statusList
                    // 添加，第一项默认选中
                    val results = ArrayList<TeamMemberBean>()
                    // Maps each status to TeamMemberBean(value as text, name, selected) and
                    // selects index 0 only. For example, statuses (0,"All") and (1,"Open") become
                    // ("0","All",true) and ("1","Open",false). An empty statusList posts an empty
                    // list with nothing selected.
                    data.statusList.forEachIndexed { index, status ->
                        when (index) {
                            0 -> {
                                results.add(
                                    TeamMemberBean(
                                        status.value.toString(),
                                        status.name,
                                        true
                                    )
                                )
                            }
                            else -> {
                                results.add(
                                    TeamMemberBean(
                                        status.value.toString(),
                                        status.name,
                                        false
                                    )
                                )
                            }
                        }
                    }
                    mAssistantStatusInfo.value = results
                }

            }
            )
        addDispose(disposable)
    }

    fun getAssistantList(
        request: AssistantListRequest,
        isShowLoading: Boolean
    ) {
        // isShowLoading only controls the loading layout. showNetErrorLayout is raised for the
        // whole request either way and cleared in doFinally.
        val disposable = mHttp.getBusinessAssList(request).applySchedulers()
            .doOnSubscribe {
                this.showNetErrorLayout.value = true
                if (isShowLoading)
                    this.showLoadingLayout.value = true
            }
            .doFinally {
                this.showNetErrorLayout.value = false
                this.showLoadingLayout.value = false
            }
            .subscribeWith(object : ResultObserver<BusinessAssResponse>() {
                override fun onSuccess(data: BusinessAssResponse) {
                    // The whole response is posted as it is, and this class keeps no paging state.
                    mAssistantListInfo.value = data
                }
            }
            )
        addDispose(disposable)
    }

    /**
     * Always shows the loading layout, unlike getAssistantList, which takes a flag, and posts the
     * result to mOpenAssistant.
     */
    fun openAsistant(request: OpenAssistantRequst) {
        val disposable = mHttp.openAssistant(request).applySchedulers()
            .doOnSubscribe {
                this.showLoadingLayout.value = true
            }
            .doFinally {
                this.showLoadingLayout.value = false
            }.subscribeWith(object : ResultObserver<OpenAssistantResponse>() {
                override fun onSuccess(data: OpenAssistantResponse) {
                    mOpenAssistant.value = data
                }
            }
            )

        addDispose(disposable)
    }

    fun successPayQuery(request: SuccessPayQueryRequest) {
        val disposable = mHttp.querySuccessPayStatus(request).applySchedulers()
            .doOnSubscribe {
                this.showLoadingLayout.value = true
            }
            .doFinally {
                this.showLoadingLayout.value = false
            }.subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    // The Default body is ignored, so only the fact that the call succeeded is
                    // reported.
                    mSuccessPayQuery.value = true
                }
            }
            )

        addDispose(disposable)
    }
}

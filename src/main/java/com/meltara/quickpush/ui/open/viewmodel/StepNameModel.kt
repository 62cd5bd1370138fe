/*
 * Runs the HTTP calls for the identity step and publishes their results as LiveData.
 * identityCommit stores the commit status, or raises isShowWindManageDialog for the WIND_MANAGE
 * error. identitySave posts StatusEvent(true, 1) on the EventBus. getIdentityStates loads the
 * review status into identityQueryStatusBean. Commit and save show showLoadingLayout while they
 * run, while the status query uses the inherited refreshing flag, which only its first call turns
 * on. Every subscription is passed to RxViewModel's addDispose.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.event.StatusEvent
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.Error
import com.meltara.quickpush.ui.open.model.bean.IdentityCommitStatusBean
import com.meltara.quickpush.ui.open.model.bean.IdentityQueryStatusBean
import com.meltara.quickpush.ui.open.model.request.IdentityStatusRequest
import com.meltara.quickpush.ui.open.model.request.SaveIdentifyRequest
import com.meltara.quickpush.util.applySchedulers
import org.greenrobot.eventbus.EventBus

class StepNameModel : RxViewModel() {

    /**
     * Set only when a commit succeeds; a failed commit leaves the previous value in place.
     */
    val identityCommitStatusBean = MutableLiveData<IdentityCommitStatusBean>()
    val identityQueryStatusBean = MutableLiveData<IdentityQueryStatusBean>()
    // 是否显示风控弹框
    val isShowWindManageDialog = MutableLiveData<Boolean>()

    fun identityCommit(request: SaveIdentifyRequest) {
        val disposable = mHttp.commitIdentity(request)
                .applySchedulers()
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }
                .doOnTerminate {
                    showLoadingLayout.value = false
                }
                .subscribeWith(object : ResultObserver<IdentityCommitStatusBean>() {

                    override fun onSuccess(data: IdentityCommitStatusBean) {
                        identityCommitStatusBean.value = data
                    }

                    override fun onFailure(t: BaseResult<*>) {
                        // WIND_MANAGE is the only code intercepted here; any other code, including
                        // REGIONAL_EXCESS, goes to ResultObserver's default handling.
                        if (t.errorCode == Error.WIND_MANAGE) {
                            isShowWindManageDialog.value = true
                        } else {
                            super.onFailure(t)
                        }
                    }
                })

        addDispose(disposable)
    }

    fun identitySave(request: SaveIdentifyRequest) {
        val disposable = mHttp.saveIdentity(request)
                .applySchedulers()
                .doOnSubscribe {
                    showLoadingLayout.value = true
                }
                .doOnTerminate {
                    showLoadingLayout.value = false
                }
                .subscribeWith(object : ResultObserver<Default>() {

                    override fun onSuccess(data: Default) {
                        // Completion of the save is signalled only through this event; no field of
                        // this model changes on success.
                        EventBus.getDefault().post(StatusEvent(true, 1))
                    }

                })

        addDispose(disposable)
    }

    /*
     * 获取实名认证审核状态
     */
    fun getIdentityStates(request: IdentityStatusRequest) {
        val disposable = mHttp.getIdentityStates(request)
                .applySchedulers()
                .doOnSubscribe {
                    // isFirst is shared with the other calls of the base class, so only the first
                    // refresh through it shows the indicator.
                    if (isFirst) {
                        refreshing.value = true
                    }
                    isFirst = false
                }
                .doOnTerminate {
                    // doOnTerminate fires after both success and error, so refreshing and
                    // showNetErrorLayout are both reset to false whatever the outcome.
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<IdentityQueryStatusBean>() {

                    override fun onSuccess(data: IdentityQueryStatusBean) {

                        identityQueryStatusBean.value = data
                    }

                })

        addDispose(disposable)
    }

}

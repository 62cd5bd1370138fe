/*
 * Submits identity details and queries their review status, posting each response to its own
 * LiveData field for the view. The commit call uses the shared loading overlay and sends
 * Error.WIND_MANAGE failures to isShowWindManageDialog. The status query uses the refreshing
 * indicator instead and leaves every failure to the base ResultObserver handling. Both
 * subscriptions are registered through addDispose.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.Error
import com.meltara.quickpush.ui.open.model.bean.IdentityCommitStatusBean
import com.meltara.quickpush.ui.open.model.bean.IdentityQueryStatusBean
import com.meltara.quickpush.ui.open.model.request.IdentityStatusRequest
import com.meltara.quickpush.ui.open.model.request.SaveIdentifyRequest
import com.meltara.quickpush.util.applySchedulers

class CertificationRejectModel : RxViewModel() {


    val identityCommitStatusBean = MutableLiveData<IdentityCommitStatusBean>()

    val identityQueryStatusBean = MutableLiveData<IdentityQueryStatusBean>()
    /**
     * Set to true only by identityCommit; a failed status query never touches it.
     */
    val isShowWindManageDialog = MutableLiveData<Boolean>()


    fun identityCommit(request: SaveIdentifyRequest) {
        mHttp.commitIdentityDirect(request)
            .applySchedulers()
            .doOnSubscribe {
                showLoadingLayout.value = true
            }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<IdentityCommitStatusBean>() {
                override fun onSuccess(data: IdentityCommitStatusBean) {
                    identityCommitStatusBean.value = data
                }

                // Only WIND_MANAGE is diverted; any other error code gets the default
                // ResultObserver failure handling.
                override fun onFailure(baseResult: BaseResult<*>) {
                    if (baseResult.errorCode == Error.WIND_MANAGE) {
                        isShowWindManageDialog.value = true
                    } else {
                        super.onFailure(baseResult)
                    }
                }
            })
            .also { addDispose(it) }
    }

    fun getIdentityStates(request: IdentityStatusRequest) {
        // first is cleared on every subscribe, so on a second call refreshing is not set to true
        // at the start, yet doFinally still writes false to it at the end.
        mHttp.getIdentityDirectStates(request)
            .applySchedulers()
            // the refresh indicator is only shown on the first load
            .doOnSubscribe { if (first) refreshing.value = true
                first = false
            }
            .doFinally { refreshing.value = false }
            .subscribeWith(object : ResultObserver<IdentityQueryStatusBean>() {
                override fun onSuccess(data: IdentityQueryStatusBean) {
                    identityQueryStatusBean.value = data
                }

            })
            .also { addDispose(it) }
    }

}

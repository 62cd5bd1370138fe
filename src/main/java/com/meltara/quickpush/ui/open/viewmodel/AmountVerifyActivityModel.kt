/*
 * Runs two small-amount verification network calls and reports their outcome through LiveData that
 * the screen observes. Each call sets showLoadingLayout to true when subscribed and back to false
 * in doFinally, so the flag clears after success, failure or disposal. A successful response goes
 * into mSmallMountVerifyBean or mSmallVerifyBean. Some error codes set a dialog flag instead of
 * going through ResultObserver's default failure handling. Both subscriptions are handed to
 * addDispose.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.Error
import com.meltara.quickpush.ui.open.model.bean.SmallMountVerifyBean
import com.meltara.quickpush.ui.open.model.bean.SmallVerifyBean
import com.meltara.quickpush.ui.open.model.request.SmallVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallaMountVerifyRequest
import com.meltara.quickpush.util.ioMain

class AmountVerifyActivityModel : RxViewModel() {
    val mSmallMountVerifyBean = MutableLiveData<SmallMountVerifyBean>()
    val mSmallVerifyBean = MutableLiveData<SmallVerifyBean>()
    /**
     * Set to true only when verifySmallAmount fails with PAY_CODE_LOSE, and nothing in this class
     * sets it back to false.
     */
    val isShowAmountLoseDialog = MutableLiveData<Boolean>()
    /**
     * Set to true by either call when the error code is WIND_MANAGE.
     */
    val isShowWindManageDialog = MutableLiveData<Boolean>()

    fun smallAmountVerify(request: SmallaMountVerifyRequest) {
        val mSubscription = mHttp.smallAmountVerify(request)
                .ioMain()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<SmallMountVerifyBean>() {
                    // Replaces the previous value, so observers only ever see the latest response.
                    override fun onSuccess(data: SmallMountVerifyBean) {
                        mSmallMountVerifyBean.value = data

                    }

                    override fun onFailure(t: BaseResult<*>) {
                        // WIND_MANAGE raises its dialog instead of the default failure handling;
                        // every other code falls through to super.onFailure.
                        if (t.errorCode == Error.WIND_MANAGE) {
                            isShowWindManageDialog.value = true
                        } else {
                            super.onFailure(t)
                        }
                    }
                })
        addDispose(mSubscription)
    }

    fun smallAmount(request: SmallVerifyRequest) {
        val mSubscription = mHttp.verifySmallAmount(request)
                .ioMain()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }

                .subscribeWith(object : ResultObserver<SmallVerifyBean>() {
                    override fun onSuccess(data: SmallVerifyBean) {
                        mSmallVerifyBean.value = data

                    }

                    override fun onFailure(t: BaseResult<*>) {
                        // Unlike smallAmountVerify, this also turns PAY_CODE_LOSE into
                        // isShowAmountLoseDialog. Any code other than these two reaches
                        // super.onFailure.
                        when (t.errorCode) {
                            Error.PAY_CODE_LOSE ->
                                isShowAmountLoseDialog.value = true
                            Error.WIND_MANAGE ->
                                isShowWindManageDialog.value = true
                            else -> super.onFailure(t)
                        }
                    }

                })
        addDispose(mSubscription)

    }
}

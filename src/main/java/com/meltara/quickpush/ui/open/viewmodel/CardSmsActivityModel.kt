/*
 * Drives a three-step card verification screen through three network calls, each posting its
 * result to its own LiveData for the view to observe. Every call sets the shared showLoadingLayout
 * flag on subscribe and clears it in doFinally, so the indicator is cleared after success, failure
 * or disposal. A failure with Error.WIND_MANAGE sets isShowWindManageDialog instead of going to
 * the base ResultObserver handling. fourElementsStart also sends three four-element error codes to
 * isShowLimitDialog with the server message. Each subscription is passed to addDispose, which ties
 * it to this model's lifetime.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.Error
import com.meltara.quickpush.ui.open.model.bean.FourStartBean
import com.meltara.quickpush.ui.open.model.bean.SmallMountVerifyBean
import com.meltara.quickpush.ui.open.model.request.FourVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallaMountVerifyRequest
import com.meltara.quickpush.util.applySchedulers

class CardSmsActivityModel : RxViewModel() {


    /**
     * Set only by fourElements; fourElementsStart posts the same bean type to mFourStartSuccess,
     * so the view tells the two calls apart by which field emits.
     */
    val mFourStartBean = MutableLiveData<FourStartBean>()
    val isCodeBeyondCount = MutableLiveData<Boolean>()
    val isCodeLose = MutableLiveData<Boolean>()
    val mSmallMountVerifyBean = MutableLiveData<SmallMountVerifyBean>()
    /**
     * Carries the server's errorMsg text rather than a flag, and is set only for the three
     * four-element error codes in fourElementsStart.
     */
    val isShowLimitDialog = MutableLiveData<String>()
    val mFourStartSuccess = MutableLiveData<FourStartBean>()
    /**
     * Shared by all three calls and only ever set to true in this class, so the view is left to
     * decide when the dialog goes away.
     */
    val isShowWindManageDialog = MutableLiveData<Boolean>()

    fun fourElements(request: FourVerifyRequest) {

        mHttp.verifyFourElements(request)
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<FourStartBean>() {
                override fun onSuccess(data: FourStartBean) {
                    mFourStartBean.value = data
                }

                override fun onFailure(baseResult: BaseResult<*>) {
                    if (baseResult.errorCode == Error.WIND_MANAGE) {
                        isShowWindManageDialog.value = true
                    } else {
                        // Any other error code falls back to the base ResultObserver failure
                        // handling.
                        super.onFailure(baseResult)
                    }
                }
            })
            .also { addDispose(it) }

    }


    fun smallAmountVerify(request: SmallaMountVerifyRequest) {

        mHttp.smallAmountVerify(request)
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<SmallMountVerifyBean>() {
                override fun onSuccess(data: SmallMountVerifyBean) {
                    mSmallMountVerifyBean.value = data
                }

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


    fun fourElementsStart(request: SmallaMountVerifyRequest) {

        mHttp.fourelementsStart(request)
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<FourStartBean>() {
                override fun onSuccess(data: FourStartBean) {
                    mFourStartSuccess.value = data
                }

                override fun onFailure(baseResult: BaseResult<*>) {

                    // The three four-element codes are matched first, then WIND_MANAGE, and every
                    // other code goes to the base handler. For example,
                    // FOUR_ELEMENT_TWO_ERROR_CODE posts its errorMsg to isShowLimitDialog and
                    // never reaches super.onFailure.
                    when (baseResult.errorCode) {
                        Error.FOUR_ELEMENT, Error.FOUR_ELEMENT_TWO_ERROR_CODE, Error.FOUR_ELEMENT_THREE_ERROR_CODE -> {
                            isShowLimitDialog.value = baseResult.errorMsg
                        }
                        Error.WIND_MANAGE -> {
                            isShowWindManageDialog.value = true
                        }

                        else -> super.onFailure(baseResult)

                    }

                }
            })
            .also { addDispose(it) }

    }

}

/*
 * Drives the bank-card binding step: each method sends one request through mHttp and, on success,
 * publishes the returned bean into its own MutableLiveData for the fragment to observe. The calls
 * are independent of each other, and every subscription is handed to addDispose. Loading is shown
 * in three ways. bindCardQuery raises refreshing only on first load, bindCardAgreement shows
 * nothing, and the other six methods toggle showLoadingLayout around the request. Some server
 * error codes become dialog triggers on isShowLimitDialog or isShowWindManageDialog instead of
 * reaching the default ResultObserver failure handling.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.util.applySchedulers
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.ApiException
import com.meltara.quickpush.http.exception.Error
import com.meltara.quickpush.event.StatusEvent
import com.meltara.quickpush.ui.hardware.model.bean.BindProtocolBean
import com.meltara.quickpush.ui.open.model.bean.AddressBean
import com.meltara.quickpush.ui.open.model.bean.BankInfoBean
import com.meltara.quickpush.ui.open.model.bean.BindCardVerifyBean
import com.meltara.quickpush.ui.open.model.bean.FourStartBean
import com.meltara.quickpush.ui.open.model.bean.SmallMountVerifyBean
import com.meltara.quickpush.ui.open.model.request.BankInfoRequest
import com.meltara.quickpush.ui.open.model.request.BindCardAgreementRequest
import com.meltara.quickpush.ui.open.model.request.BindCardVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SaveBindCardRequest
import com.meltara.quickpush.ui.open.model.request.SmallaMountVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallaVerifyQyRequest
import org.greenrobot.eventbus.EventBus

class StepBindFragmentModel : RxViewModel() {

    /**
     * Receives the BankInfoBean from bindCardQuery.
     */
    val mBinkInfoBean = MutableLiveData<BankInfoBean>()
    val mProtocols = MutableLiveData<BindProtocolBean>()
    val mFourelements = MutableLiveData<FourStartBean>()
    /**
     * Shared by both smallAmountVerify overloads, so an observer cannot tell which request
     * produced the value.
     */
    val mSmallMountVerifyBean = MutableLiveData<SmallMountVerifyBean>()
    val mBindCardVerifyBean = MutableLiveData<BindCardVerifyBean>()
    val mAddressBean = MutableLiveData<AddressBean>()
    /**
     * Set to true only when bindCardSave succeeds with isBackSave false.
     */
    val mBindCardSaveSuccess = MutableLiveData<Boolean>()
    /**
     * Holds the server errorMsg rather than a flag, so the dialog can show the message text. It is
     * set for any of the three four-element limit codes.
     */
    val isShowLimitDialog = MutableLiveData<String>()
    /**
     * Set to true by a WIND_MANAGE failure from fourElementStart or from either smallAmountVerify
     * overload.
     */
    val isShowWindManageDialog = MutableLiveData<Boolean>()


    fun bindCardQuery(request: BankInfoRequest) {
        val disposable = mHttp.bindCardQuery(request).applySchedulers()
            .doOnSubscribe {
                // refreshing turns on only while isFirst() is true, and setFirst(false) keeps
                // later bindCardQuery calls from turning it on again. doFinally still resets it
                // each time.
                if (isFirst()) {
                    refreshing.value = true
                }
                setFirst(false)
            }.doFinally { refreshing.value = false }
            .subscribeWith(object : ResultObserver<BankInfoBean>() {
                override fun onSuccess(bankInfoBean: BankInfoBean) {
                    mBinkInfoBean.value = bankInfoBean
                }

                // The base handling runs first, then showLoading is set to true. The other methods
                // here leave network errors to the base observer alone.
                override fun onNetError(apiException: ApiException) {
                    super.onNetError(apiException)
                    showLoading.value = true
                }
            })
        addDispose(disposable)
    }


    /**
     * Toggles no loading flag and keeps the default failure handling. The result goes to
     * mProtocols.
     */
    fun bindCardAgreement(request: BindCardAgreementRequest) {
        val disposable = mHttp.bindCardAgreement(request).applySchedulers()
            .subscribeWith(object : ResultObserver<BindProtocolBean>() {
                override fun onSuccess(bindProtocolBean: BindProtocolBean) {
                    mProtocols.value = bindProtocolBean
                }
            })
        addDispose(disposable)
    }

    fun fourElementStart(request: SmallaMountVerifyRequest) {
        val disposable = mHttp.fourelementsStart(request).applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<FourStartBean>() {
                override fun onSuccess(fourStartBean: FourStartBean) {
                    mFourelements.value = fourStartBean
                }

                // Only codes outside this mapping reach super.onFailure, so the mapped codes skip
                // the default failure handling. For example, errorCode FOUR_ELEMENT_TWO_ERROR_CODE
                // with message m sets isShowLimitDialog to m and does nothing else.
                override fun onFailure(result: BaseResult<*>) {
                    when (result.errorCode) {
                        Error.FOUR_ELEMENT, Error.FOUR_ELEMENT_TWO_ERROR_CODE,
                        Error.FOUR_ELEMENT_THREE_ERROR_CODE -> {
                            isShowLimitDialog.value = result.errorMsg
                        }
                        Error.WIND_MANAGE -> {
                            isShowWindManageDialog.value = true
                        }
                        else -> {
                            super.onFailure(result)
                        }
                    }
                }
            })
        addDispose(disposable)
    }

    /**
     * This overload and the one taking SmallaVerifyQyRequest differ only in the request type
     * passed to mHttp.smallAmountVerify. They share the result LiveData, the loading toggle and
     * the WIND_MANAGE mapping.
     */
    fun smallAmountVerify(request: SmallaMountVerifyRequest) {
        val disposable = mHttp.smallAmountVerify(request).applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<SmallMountVerifyBean>() {
                override fun onSuccess(smallMountVerifyBean: SmallMountVerifyBean) {
                    mSmallMountVerifyBean.value = smallMountVerifyBean
                }

                override fun onFailure(result: BaseResult<*>) {
                    // WIND_MANAGE opens the wind-manage dialog instead of the default failure
                    // handling. Every other code goes to super.onFailure.
                    if (result.errorCode == Error.WIND_MANAGE) {
                        isShowWindManageDialog.value = true
                    } else {
                        super.onFailure(result)
                    }
                }
            })
        addDispose(disposable)
    }


    /**
     * Same flow as the overload above, but it takes a SmallaVerifyQyRequest.
     */
    fun smallAmountVerify(request: SmallaVerifyQyRequest) {
        val disposable = mHttp.smallAmountVerify(request).applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<SmallMountVerifyBean>() {
                override fun onSuccess(smallMountVerifyBean: SmallMountVerifyBean) {
                    mSmallMountVerifyBean.value = smallMountVerifyBean
                }

                override fun onFailure(result: BaseResult<*>) {
                    if (result.errorCode == Error.WIND_MANAGE) {
                        isShowWindManageDialog.value = true
                    } else {
                        super.onFailure(result)
                    }
                }
            })
        addDispose(disposable)
    }

    /**
     * Failures use only the default handling, so a WIND_MANAGE code here triggers no dialog,
     * unlike the verify calls above.
     */
    fun bindCardVerifyQuery(request: BindCardVerifyRequest) {
        val disposable = mHttp.bindCardVerifyQuery(request)
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<BindCardVerifyBean>() {
                override fun onSuccess(bindCardVerifyBean: BindCardVerifyBean) {
                    mBindCardVerifyBean.value = bindCardVerifyBean
                }
            })
        addDispose(disposable)
    }

    /**
     * isBackSave chooses how success is reported. When it is true, StatusEvent(true, 2) is posted
     * on the default EventBus, which reaches subscribers outside this view model. When it is
     * false, mBindCardSaveSuccess is set instead.
     */
    fun bindCardSave(request: SaveBindCardRequest, isBackSave: Boolean) {
        val disposable = mHttp.saveBindCard(request).applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<Default>() {
                // The Default response body is ignored, so success alone decides what happens.
                override fun onSuccess(default: Default) {
                    if (isBackSave) {
                        EventBus.getDefault().post(StatusEvent(true, 2))
                    } else {
                        mBindCardSaveSuccess.value = true
                    }
                }
            })
        addDispose(disposable)
    }


    /**
     * Sends a Default as the request body and publishes the returned AddressBean to mAddressBean,
     * with showLoadingLayout on for the duration.
     */
    fun getBankAddressList(default: Default) {
        val disposable = mHttp.getBankAddressList(default)
            .applySchedulers()
            .doOnSubscribe { showLoadingLayout.value = true }
            .doFinally { showLoadingLayout.value = false }
            .subscribeWith(object : ResultObserver<AddressBean>() {
                override fun onSuccess(addressBean: AddressBean) {
                    mAddressBean.value = addressBean
                }
            })
        addDispose(disposable)
    }
}

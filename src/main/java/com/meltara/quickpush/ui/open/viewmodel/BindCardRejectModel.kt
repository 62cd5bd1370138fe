/*
 * Drives the card-binding rejection flow: it queries existing bind info, loads the binding
 * agreement, starts the four-element check, runs small-amount verification, fetches bank addresses
 * and re-uploads permit or card photos. Each method sends one request through mHttp, applies
 * schedulers, and then publishes the outcome into a LiveData field for the view to observe.
 * Loading state goes through inherited fields: refreshing is raised only for the first bind query,
 * and showLoadingLayout is used by most other calls. Failures follow the default ResultObserver
 * handling, except for specific error codes that are turned into dialog triggers.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.http.exception.ApiException
import com.meltara.quickpush.http.exception.Error
import com.meltara.quickpush.ui.hardware.model.bean.BindProtocolBean
import com.meltara.quickpush.ui.open.model.bean.AddressBean
import com.meltara.quickpush.ui.open.model.bean.BankInfoBean
import com.meltara.quickpush.ui.open.model.bean.BindCardVerifyBean
import com.meltara.quickpush.ui.open.model.bean.FourStartBean
import com.meltara.quickpush.ui.open.model.bean.SmallMountVerifyBean
import com.meltara.quickpush.ui.open.model.request.BankInfoRequest
import com.meltara.quickpush.ui.open.model.request.BindCardAgreementRequest
import com.meltara.quickpush.ui.open.model.request.SmallaMountVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallaVerifyQyRequest
import com.meltara.quickpush.ui.open.model.request.UpdatePermitpicRequest
import com.meltara.quickpush.util.applySchedulers

class BindCardRejectModel: RxViewModel() {

    /**
     * Filled only by bindCardQuery, and only after a successful response.
     */
    val mBinkInfoBean = MutableLiveData<BankInfoBean>()

    /**
     * Set by bindCardAgreement, which shows no loading indicator while the request is running.
     */
    val mProtocols = MutableLiveData<BindProtocolBean>()

    val mFourelements = MutableLiveData<FourStartBean>()

    /**
     * Shared by both smallAmountVerify overloads, so an observer cannot tell which request
     * produced the latest value.
     */
    val mSmallMountVerifyBean = MutableLiveData<SmallMountVerifyBean>()

    val mBindCardVerifyBean = MutableLiveData<BindCardVerifyBean>()

    val mAddressBean = MutableLiveData<AddressBean>()

    /**
     * Carries the server's errorMsg as the dialog text when fourElementStart fails with any of the
     * three four-element codes.
     */
    val isShowLimitDialog = MutableLiveData<String>()

    /**
     * Only ever set to true here, by a WIND_MANAGE failure from fourElementStart or from either
     * smallAmountVerify overload.
     */
    val isShowWindManageDialog = MutableLiveData<Boolean>()

    /**
     * Shared by updatePermitpic and updateCardpic. It is set to true only on success and is never
     * reset to false in this class.
     */
    val mUpdatePermitpicSuccess = MutableLiveData<Boolean>()

    /**查询绑卡信息  */
    fun bindCardQuery(request: BankInfoRequest) {
        mHttp.queryBindCardDirect(request)
                .applySchedulers()
                .doOnSubscribe {
                    // isFirst is inherited, so the refresh spinner is raised only on the first
                    // query; later queries run without showing it.
                    if (isFirst) {
                        refreshing.value = true
                    }
                    isFirst = false
                }
                .doFinally {
                    // doFinally runs after success, after error or on disposal, so refreshing is
                    // cleared in every case, even when it was never raised.
                    refreshing.value = false
                }
                .subscribeWith(object : ResultObserver<BankInfoBean>() {
                    override fun onSuccess(data: BankInfoBean) {
                        // The value is assigned directly rather than posted, so this callback must
                        // run on the main thread, which depends on applySchedulers.
                        mBinkInfoBean.value = data
                    }

                    override fun onNetError(apiException: ApiException) {
                        super.onNetError(apiException)
                        // The default network-error handling runs first; showLoading is raised
                        // only afterwards.
                        showLoading.value = true
                    }
                })
                .addTo()
    }

    /**绑卡协议  */
    fun bindCardAgreement(request: BindCardAgreementRequest) {
        // Unlike the other calls, this chain has no doOnSubscribe or doFinally, so no loading
        // layout is shown.
        mHttp.bindCardAgreement(request)
                .applySchedulers()
                .subscribeWith(object : ResultObserver<BindProtocolBean>() {
                    override fun onSuccess(data: BindProtocolBean) {
                        mProtocols.value = data
                    }
                })
                .addTo()
    }

    /**四要素校验开启  */
    fun fourElementStart(request: SmallaMountVerifyRequest) {
        mHttp.fourelementsStart(request)
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<FourStartBean>() {
                    override fun onSuccess(data: FourStartBean) {
                        mFourelements.value = data
                    }

                    // Codes that match a branch are handled here and skip the default failure
                    // handling. Any other code falls through to super.onFailure.
                    override fun onFailure(result: BaseResult<*>) {
                        when (result.errorCode) {
                            Error.FOUR_ELEMENT, Error.FOUR_ELEMENT_TWO_ERROR_CODE, Error.FOUR_ELEMENT_THREE_ERROR_CODE -> {
                                isShowLimitDialog.value = result.errorMsg
                            }
                            // WIND_MANAGE opens a separate dialog and carries no message; only a
                            // true flag is sent.
                            Error.WIND_MANAGE -> {
                                isShowWindManageDialog.value = true
                            }
                            else -> super.onFailure(result)
                        }
                    }
                })
                .addTo()
    }

    /**小额打款校验  */
    fun smallAmountVerify(request: SmallaMountVerifyRequest) {
        mHttp.smallAmountVerify(request)
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<SmallMountVerifyBean>() {
                    override fun onSuccess(data: SmallMountVerifyBean) {
                        mSmallMountVerifyBean.value = data
                    }

                    // Only WIND_MANAGE is intercepted here, so four-element limit codes from this
                    // call go to the default handling.
                    override fun onFailure(result: BaseResult<*>) {
                        when (result.errorCode) {
                            Error.WIND_MANAGE -> {
                                isShowWindManageDialog.value = true
                            }
                            else -> super.onFailure(result)
                        }
                    }
                })
                .addTo()
    }

    /**小额打款验证  */
    fun smallAmountVerify(request: SmallaVerifyQyRequest) {
        // This overload is chosen by the compile-time type of request. It matches the
        // SmallaMountVerifyRequest version in error routing and output field.
        mHttp.smallAmountVerify(request)
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<SmallMountVerifyBean>() {
                    override fun onSuccess(data: SmallMountVerifyBean) {
                        mSmallMountVerifyBean.value = data
                    }

                    override fun onFailure(result: BaseResult<*>) {
                        when (result.errorCode) {
                            Error.WIND_MANAGE -> {
                                isShowWindManageDialog.value = true
                            }
                            else -> super.onFailure(result)
                        }
                    }
                })
                .addTo()
    }

    /**银行地址 */
    fun getBankAddressList(default: Default){
        // The Default argument is forwarded unchanged as the request parameter.
        mHttp.getBankAddressList(default)
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<AddressBean>() {
                    override fun onSuccess(data: AddressBean) {
                        mAddressBean.value = data
                    }
                })
                .addTo()
    }

    /**重新上传许可证/执照照片信息**/
    fun updatePermitpic(request: UpdatePermitpicRequest){
        mHttp.updatePermitpic(request)
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        // The Default payload is ignored; only the success flag is published.
                        mUpdatePermitpicSuccess.value = true
                    }
                })
                .addTo()
    }

    /**重新上传银行卡照片信息**/
    fun updateCardpic(request: UpdatePermitpicRequest){
        // Uses the same request type and success field as updatePermitpic, so the view gets the
        // same signal for a card-photo upload as for a permit-photo upload.
        mHttp.updateCardPic(request)
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        mUpdatePermitpicSuccess.value = true
                    }
                })
                .addTo()
    }
}

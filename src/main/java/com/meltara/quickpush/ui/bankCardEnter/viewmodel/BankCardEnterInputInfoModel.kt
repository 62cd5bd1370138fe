/*
 * Backs the bank-card onboarding form. Each public method sends one request through mHttp, wrapped
 * by RxHelper.wrap, and posts the result into one of the LiveData fields below for the screen to
 * observe. Most calls turn the shared showLoadingLayout flag on at subscription and off in
 * doFinally; getFee does not. Save and commit report either true or false, while the lookups post
 * only on success. Every subscription is passed to addDispose.
 */
package com.meltara.quickpush.ui.bankCardEnter.viewmodel

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.bankCardEnter.model.bean.CapitalDataBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.CommunicationsBankCodeBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterFeeBean
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.CommunicationsBankCodeRequest
import com.meltara.quickpush.ui.open.model.bean.AddressBean
import com.meltara.quickpush.util.RxHelper

/**
 * 银行卡入网 填写信息并提交信息
 */
class BankCardEnterInputInfoModel : RxViewModel() {

    /**
     * Filled only by getAreaList. mBranchAddressBean has the same type but is filled only by
     * getBranchAreaList, so the two lists never overwrite each other.
     */
    val mAddressBean = MutableLiveData<AddressBean>() //城市列表
    val mBranchAddressBean = MutableLiveData<AddressBean>() //开户支行城市列表
    /**
     * Filled by getCapitalList. Like the other lookup fields, it keeps its old value when the
     * request fails.
     */
    val mCapitalDataBean = MutableLiveData<CapitalDataBean>()
    val mEnterFeeBean = MutableLiveData<EnterFeeBean>() //费率信息
    /**
     * Unlike the lookup fields, mCommitInfoSuccess and mSaveInfoSuccess receive false on both a
     * business failure and a stream error.
     */
    val mCommitInfoSuccess = MutableLiveData<Boolean>() //信息提交成功或者失败
    val mSaveInfoSuccess = MutableLiveData<Boolean>() //保存入网信息提交成功或者失败
    val mCommunicationsBankCodeBean = MutableLiveData<CommunicationsBankCodeBean>() //校验银行行号回调


    fun getAreaList() {
        // Loading shows from subscription until doFinally. RxJava runs doFinally after success,
        // error or disposal alike.
        val disposable = RxHelper.wrap(mHttp.getSettleAreaList(Default()))
            .doOnSubscribe(Consumer { showLoadingLayout.value = true })
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<AddressBean>() {
                override fun onSuccess(data: AddressBean) {
                    mAddressBean.value = data
                }
            })
        // The subscription goes to the RxViewModel base through addDispose, as in every request
        // method here.
        this.addDispose(disposable)
    }

    fun getCapitalList() {
        val disposable = RxHelper.wrap(mHttp.getCapitalList(Default()))
            .doOnSubscribe(Consumer { showLoadingLayout.value = true })
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<CapitalDataBean>() {
                override fun onSuccess(data: CapitalDataBean) {
                    mCapitalDataBean.value = data
                }

            })
        this.addDispose(disposable)
    }

    fun getBranchAreaList() {
        val disposable = RxHelper.wrap(mHttp.getBranchBankAreaList(Default()))
            .doOnSubscribe(Consumer { showLoadingLayout.value = true })
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<AddressBean>() {
                override fun onSuccess(data: AddressBean) {
                    mBranchAddressBean.value = data
                }
            })
        this.addDispose(disposable)
    }

    /**
     * With no doOnSubscribe or doFinally, fetching the fee range neither shows nor hides the
     * shared loading layout.
     */
    fun getFee() {
        val disposable = RxHelper.wrap(mHttp.getRateFeeRange(Default()))
            .subscribeWith(object : ResultObserver<EnterFeeBean>() {
                override fun onSuccess(data: EnterFeeBean) {
                    mEnterFeeBean.value = data
                }
            })
        this.addDispose(disposable)
    }


    /**
     * 保存入网信息
     */
    fun saveEnterInfo(request: BankCardEnterRequest) {
        // Spaces are stripped before sending, so "12 34 56" becomes "123456". This changes the
        // caller's request object. A null number stays null through the safe call.
        request.legalIdcardNo = request.legalIdcardNo?.replace(" ","")
        val disposable = RxHelper.wrap(mHttp.saveBankCardEnterData(request))
            .doOnSubscribe(Consumer { showLoadingLayout.value = true })
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    mSaveInfoSuccess.value = true
                }

                // super.onFailure runs first, so the base observer's own failure handling still
                // happens before the flag turns false.
                override fun onFailure(t: BaseResult<*>) {
                    super.onFailure(t)
                    mSaveInfoSuccess.value = false
                }

                // Stream errors also end as false, so this flag alone cannot tell a rejected save
                // from a failed call.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mSaveInfoSuccess.value = false
                }
            })
        this.addDispose(disposable)

    }

    /**
     * 提交入网信息
     */
    fun commitEnterInfo(request: BankCardEnterRequest) {
        // Same space stripping as saveEnterInfo. Commit differs only in its endpoint and in
        // reporting through mCommitInfoSuccess.
        request.legalIdcardNo = request.legalIdcardNo?.replace(" ","")
        val disposable = RxHelper.wrap(mHttp.commitBankCardEnterData(request))
            .doOnSubscribe(Consumer { showLoadingLayout.value = true })
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<Default>() {
                override fun onSuccess(data: Default) {
                    mCommitInfoSuccess.value = true
                }

                override fun onFailure(t: BaseResult<*>) {
                    super.onFailure(t)
                    mCommitInfoSuccess.value = false
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mCommitInfoSuccess.value = false
                }
            })
        this.addDispose(disposable)
    }

    /**
     * 查询开户支行行号
     */
    fun checkBankCode(merchantId: Int, bankCode: String) {
        // merchantId and bankCode go unchanged into one CommunicationsBankCodeRequest. The bean is
        // posted only on success, so a failed check leaves the previous value in place.
        val disposable = RxHelper.wrap(mHttp.checkCommunicationsBankCode(CommunicationsBankCodeRequest(merchantId,bankCode)))
            .doOnSubscribe(Consumer { showLoadingLayout.value = true })
            .doFinally(Action { showLoadingLayout.value = false })
            .subscribeWith(object : ResultObserver<CommunicationsBankCodeBean>() {
                override fun onSuccess(data: CommunicationsBankCodeBean) {
                    mCommunicationsBankCodeBean.value = data
                }
            })
        this.addDispose(disposable)

    }
}

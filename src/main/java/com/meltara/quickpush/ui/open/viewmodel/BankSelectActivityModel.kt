/*
 * Loads bank lists for a selection screen from six endpoints and publishes them through two
 * LiveData fields. getBankList, getEnterBankList and getWechatPayBill write the list from a
 * BankInfo response into mBankInfo. getallBank, getallEnterBank and getBankListForWechatBill write
 * the list from a UnionBankInfoBean response into mUnionBankInfoBean. Every call sets refreshing
 * to true on subscribe and to false in doFinally, leaves failures to ResultObserver's default
 * onFailure, and hands its subscription to addDispose.
 */
package com.meltara.quickpush.ui.open.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.open.model.bean.BankInfo
import com.meltara.quickpush.ui.open.model.bean.UnionBankInfoBean
import com.meltara.quickpush.ui.open.model.request.BankSearchRequest
import com.meltara.quickpush.ui.open.model.request.TallBankRequest
import com.meltara.quickpush.ui.open.model.request.WeChatBillRequest
import com.meltara.quickpush.util.ioMain

class BankSelectActivityModel : RxViewModel() {
    /**
     * Three endpoints share this field, so it holds whichever of their responses arrived last, and
     * observers cannot tell which endpoint produced it.
     */
    val mBankInfo = MutableLiveData<List<BankInfo.X>>()
    /**
     * Works the same way as mBankInfo, but for the three endpoints that return UnionBankInfoBean.
     */
    val mUnionBankInfoBean = MutableLiveData<List<UnionBankInfoBean.X>>()
    fun getBankList(request: BankSearchRequest) {
        val mSubscription = mHttp.getBankList(request)
                .ioMain()
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<BankInfo>() {
                    override fun onSuccess(data: BankInfo) {
                        // Replaces the whole previous list rather than appending to it.
                        mBankInfo.value = data.list
                    }
                })
        addDispose(mSubscription)
    }

    /**
     * Uses the same request type and response as getBankList, but calls a different endpoint,
     * getBankListForSettle.
     */
    fun getEnterBankList(request: BankSearchRequest) {
        val mSubscription = mHttp.getBankListForSettle(request)
                .ioMain()
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<BankInfo>() {
                    override fun onSuccess(data: BankInfo) {
                        mBankInfo.value = data.list
                    }
                })
        addDispose(mSubscription)
    }

    /**
     * Takes a TallBankRequest instead of a BankSearchRequest and fills mUnionBankInfoBean rather
     * than mBankInfo.
     */
    fun getallBank(request: TallBankRequest) {
        val mSubscription = mHttp.getUnionBankList(request)
                .ioMain()
                .doOnSubscribe { refreshing.value = true }
                .doFinally {
                    refreshing.value = false
                }
                .subscribeWith(object : ResultObserver<UnionBankInfoBean>() {
                    override fun onSuccess(data: UnionBankInfoBean) {
                        mUnionBankInfoBean.value = data.list
                    }

                })
        addDispose(mSubscription)
    }

    /**
     * Matches getallBank but calls getBranchBankList, and both write to the same field.
     */
    fun getallEnterBank(request: TallBankRequest) {
        val mSubscription = mHttp.getBranchBankList(request)
                .ioMain()
                .doOnSubscribe { refreshing.value = true }
                .doFinally {
                    refreshing.value = false
                }
                .subscribeWith(object : ResultObserver<UnionBankInfoBean>() {
                    override fun onSuccess(data: UnionBankInfoBean) {
                        mUnionBankInfoBean.value = data.list
                    }

                })
        addDispose(mSubscription)
    }

    /**
     * Fills mBankInfo from getWechatBankList, using the same request type as getBankList.
     */
    fun getWechatPayBill(request: BankSearchRequest) {
        val mSubscription = mHttp.getWechatBankList(request)
                .ioMain()
                .doOnSubscribe { refreshing.value = true }
                .doFinally {
                    refreshing.value = false
                }
                .subscribeWith(object : ResultObserver<BankInfo>() {
                    override fun onSuccess(data: BankInfo) {
                        mBankInfo.value = data.list
                    }

                })
        addDispose(mSubscription)
    }

    /**
     * This is the only call that takes a WeChatBillRequest. Its UnionBankInfoBean result goes into
     * mUnionBankInfoBean and overwrites any list already set by getallBank or getallEnterBank.
     */
    fun getBankListForWechatBill(request: WeChatBillRequest) {
        val mSubscription = mHttp.getBankListForWechatBill(request)
                .ioMain()
                .doOnSubscribe { refreshing.value = true }
                .doFinally {
                    refreshing.value = false
                }
                .subscribeWith(object : ResultObserver<UnionBankInfoBean>() {
                    override fun onSuccess(data: UnionBankInfoBean) {
                        mUnionBankInfoBean.value = data.list
                    }

                })
        addDispose(mSubscription)

    }
}

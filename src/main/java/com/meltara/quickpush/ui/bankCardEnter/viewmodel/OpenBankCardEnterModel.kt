/*
 * Backs the merchant onboarding screens, with one Rx request per public method and each result
 * landing in its own LiveData for the UI to observe. Every method builds a request and runs it
 * through RxHelper.applySchedulers. It hands the subscription to addDispose and raises a loading
 * flag from RxViewModel in doOnSubscribe, then lowers it in doFinally. getEnterMerchantList pages
 * through merchants and uses the page size to set isNoMoreData, while the other three methods
 * publish a single result or a true flag. Only onSuccess is overridden, so a failed call leaves
 * these LiveData values unchanged and is left to ResultObserver.
 */
package com.meltara.quickpush.ui.bankCardEnter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.bankCardEnter.model.bean.BankCardProtocolBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterMerchantListBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterMerchantListInfo
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardProtocolRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.EnterMerchantListRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.QueryEnterDataRequest
import com.meltara.quickpush.util.RxHelper

class OpenBankCardEnterModel : RxViewModel() {

    //商户列表
    val mEnterMerchantListBean: MutableLiveData<List<EnterMerchantListInfo>> = MutableLiveData()
    //入驻资料信息
    val mBankCardEnterRequest: MutableLiveData<BankCardEnterRequest> = MutableLiveData()
    //是否没有更多数据
    val isNoMoreData: MutableLiveData<Boolean> = MutableLiveData()
    //是否已重签
    val isResignProtocol: MutableLiveData<Boolean> = MutableLiveData()
    //银行卡协议书内容
    val mBankCardProtocolBean: MutableLiveData<BankCardProtocolBean> = MutableLiveData()



    /**
     * Pages count from 1, and only page 1 raises showNetErrorLayout on subscribe. doFinally lowers
     * it after success, error or disposal, so later pages load without that layout showing.
     */
    fun getEnterMerchantList(searchKey : String, settleStatus : Int, page : Int) {
        addDispose(RxHelper.applySchedulers(mHttp.getEnterMerchantList(
                EnterMerchantListRequest(searchKey, settleStatus , page)
        ))
                .doOnSubscribe { if(page == 1) showNetErrorLayout.value = true }
                .doFinally { showNetErrorLayout.value = false }
                .subscribeWith(object : ResultObserver<EnterMerchantListBean>() {
                    override fun onSuccess(data: EnterMerchantListBean) {
                        val dataList = data.list
                        if(dataList != null){
                            // An empty first page posts the empty list, so no row stays under the
                            // empty layout, and sets showLoading; isNoMoreData keeps its value. An
                            // empty later page falls through and posts an empty list with
                            // isNoMoreData true.
                            if(page == 1 && dataList.isEmpty()){
                                mEnterMerchantListBean.value = dataList
                                showLoading.value = true
                            } else {
                                showLoading.value = false
                                // A page shorter than 10 rows means the end was reached: 7 rows
                                // sets true and 10 rows sets false. After a last page of exactly
                                // 10, one more request returns an empty page, which reaches this
                                // branch and sets true.
                                isNoMoreData.value = dataList.size < 10
                                mEnterMerchantListBean.value = dataList
                            }
                        }
                    }
                })
        )
    }

    //查询入驻资料信息
    fun queryEnterData(request : QueryEnterDataRequest){
        addDispose(RxHelper.applySchedulers(mHttp.queryEnterData(request))
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<BankCardEnterRequest>(){
                    override fun onSuccess(data: BankCardEnterRequest) {
                        // The response reuses the BankCardEnterRequest class and is posted as
                        // received, with no check on its fields.
                        mBankCardEnterRequest.value = data
                    }
                }))
    }

    //重签
    fun resignProtocol(request : QueryEnterDataRequest){
        addDispose(RxHelper.applySchedulers(mHttp.resignProtocol(request))
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>(){
                    override fun onSuccess(data: Default) {
                        // Only ever set to true here, and nothing in this class resets it.
                        isResignProtocol.value = true
                    }
                }))
    }

    //银行卡协议书(待签署)--界面
    fun getSignProtocolUrl(merchantId : Int?){
        // merchantId may be null and goes into BankCardProtocolRequest without a check.
        addDispose(RxHelper.applySchedulers(mHttp.getSignProtocolUrl(BankCardProtocolRequest(merchantId)))
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<BankCardProtocolBean>(){
                    override fun onSuccess(data: BankCardProtocolBean) {
                        mBankCardProtocolBean.value = data
                    }
                }))
    }
}

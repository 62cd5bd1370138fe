/*
 * Fetches three independent sets of data-center figures over mHttp and publishes each into its own
 * LiveData for screens to observe. Every request runs through applySchedulers. It clears
 * showNetErrorLayout in doFinally, which runs after success, error or disposal alike. It also
 * registers its disposable with addDispose, tying the call to this ViewModel. Only onSuccess is
 * overridden, so after a failed call the LiveData keeps its previous value and the failure is left
 * to ResultObserver. The three calls share no state and may be made in any order.
 */
package com.meltara.quickpush.ui.datacenter.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean
import com.meltara.quickpush.ui.datacenter.model.bean.TradeDataBean
import com.meltara.quickpush.ui.datacenter.model.bean.TradeDataDetailBean
import com.meltara.quickpush.ui.datacenter.model.request.HomeDataCountRequest
import com.meltara.quickpush.ui.datacenter.model.request.StoreDataRequest
import com.meltara.quickpush.util.applySchedulers

/**
 * The data center: the store KPIs (new, stock, active, lost stores, sweep orders), the trade totals
 * of a date range and the daily trade amounts of this and last month. Each request ends the
 * pull-to-refresh spinner.
 */
class DataCenterViewModel : RxViewModel() {

    /**
     * Unlike the other two holders, this one is public and mutable, so code outside this class can
     * also write it.
     */
    val dataCenterLiveData = MutableLiveData<DataCenterBean>()
    private val dataCenterCount = MutableLiveData<TradeDataBean>()
    private val dataTradeCount = MutableLiveData<TradeDataDetailBean>()

    /**
     * The two getters expose read-only views; only the request methods below write the private
     * holders.
     */
    fun getDataCenterCountLiveData(): LiveData<TradeDataBean> = dataCenterCount

    fun getDataTradeCountLiveData(): LiveData<TradeDataDetailBean> = dataTradeCount

    fun requestData() {
        // StoreDataRequest is built with no arguments, so the store KPIs take no filter from the
        // caller.
        mHttp.homeDataCenter(StoreDataRequest())
                .applySchedulers()
                .doFinally { showNetErrorLayout.value = false }
                .subscribeWith(object : ResultObserver<DataCenterBean>() {
                    override fun onSuccess(data: DataCenterBean) {
                        dataCenterLiveData.value = data
                    }
                }).addDispose()
    }

    /**
     * The date range travels in the caller's HomeDataCountRequest, and each successful call
     * replaces the previously published totals.
     */
    fun getDataCenterCount(request: HomeDataCountRequest) {
        mHttp.homeDataCount(request)
                .applySchedulers()
                .doFinally { showNetErrorLayout.value = false }
                .subscribeWith(object : ResultObserver<TradeDataBean>() {
                    override fun onSuccess(data: TradeDataBean) {
                        dataCenterCount.value = data
                    }
                }).addDispose()
    }

    fun getDataTradeCount() {
        // Default() is sent as the request body, so the daily amounts take no parameters from the
        // caller.
        mHttp.getHomeDataDayDetail(Default())
                .applySchedulers()
                .doFinally { showNetErrorLayout.value = false }
                .subscribeWith(object : ResultObserver<TradeDataDetailBean>() {
                    override fun onSuccess(data: TradeDataDetailBean) {
                        dataTradeCount.value = data
                    }
                }).addDispose()
    }
}

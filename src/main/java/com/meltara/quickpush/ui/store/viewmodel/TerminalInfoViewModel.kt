/*
 * Each public method sends one gateway request through mHttp, runs it on the io scheduler with
 * results delivered on the main thread, and writes the decoded body or a success flag into one
 * private MutableLiveData. The screen reads that LiveData through the matching read-only accessor.
 * The two list loads drive refreshing and showNetErrorLayout, while every bind, unbind and switch
 * call drives showLoadingLayout instead. Nothing here writes a result LiveData outside an
 * overridden onSuccess, and each subscription is handed to addDispose.
 */
package com.meltara.quickpush.ui.store.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.scan.model.request.BindShopCodeRequest
import com.meltara.quickpush.ui.store.model.bean.DeviceInfoListBean
import com.meltara.quickpush.ui.store.model.bean.IotBindChooseStoreListBean
import com.meltara.quickpush.ui.store.model.bean.IotBindDeviceBean
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean
import com.meltara.quickpush.ui.store.model.request.BindCashierRequest
import com.meltara.quickpush.ui.store.model.request.BindIotDeviceRequest
import com.meltara.quickpush.ui.store.model.request.DeviceInfoRequest
import com.meltara.quickpush.ui.store.model.request.DragflyShopListRequest
import com.meltara.quickpush.ui.store.model.request.EscapeBillRequest
import com.meltara.quickpush.ui.store.model.request.TerminalInfoRequest
import com.meltara.quickpush.ui.store.model.request.UnBindTerminalRequest
import com.meltara.quickpush.util.applySchedulers

/**
 * A store's terminals: loads the list and binds or unbinds store codes, cashiers, the escape-bill
 * switch and the IoT (Alipay) sync, each result in its own LiveData.
 */
class TerminalInfoViewModel : RxViewModel() {

    /**
     * Written only by refreshData, with the response's list.
     */
    private val items = MutableLiveData<List<TerminalInfoListBean.X>>()
    /**
     * The three Boolean flags below are only ever set to true; a LiveData keeps its last value, so
     * an observer attached after a success receives true again.
     */
    private val bindSuccess = MutableLiveData<Boolean>()
    private val unbindSuccess = MutableLiveData<Boolean>()
    /**
     * Holds the type sent by changeEscapeBill, not a value read from the response.
     */
    private val escapeBill = MutableLiveData<Int>()
    private val cashierBind = MutableLiveData<Boolean>()
    /**
     * Holds the whole response rather than a flag, since the screen branches on its content.
     */
    private val iotBind = MutableLiveData<IotBindDeviceBean>()
    private val storeList = MutableLiveData<IotBindChooseStoreListBean>()
    /**
     * Written only by refreshDevices.
     */
    private val devices = MutableLiveData<List<DeviceInfoListBean.X>>()

    /**
     * The accessors hand out LiveData, not MutableLiveData, so only this view model can post
     * results.
     */
    fun itemsLiveData(): LiveData<List<TerminalInfoListBean.X>> = items

    fun bindSuccessLiveData(): LiveData<Boolean> = bindSuccess

    fun unbindSuccessLiveData(): LiveData<Boolean> = unbindSuccess

    /** The escape-bill type last set: 1 off, 2 on. */
    fun escapeBillLiveData(): LiveData<Int> = escapeBill

    fun cashierBindLiveData(): LiveData<Boolean> = cashierBind

    fun iotBindLiveData(): LiveData<IotBindDeviceBean> = iotBind

    fun storeListLiveData(): LiveData<IotBindChooseStoreListBean> = storeList

    fun devicesLiveData(): LiveData<List<DeviceInfoListBean.X>> = devices

    /** Loads the devices bound to the store (the device tab of level-1 users). */
    fun refreshDevices(storeId: Int) {
        // Same pipeline as refreshData, but with a different endpoint and target LiveData.
        mHttp.deviceInfoList(DeviceInfoRequest(storeId))
                .applySchedulers()
                .doOnSubscribe { refreshing.value = true }
                .doFinally {
                    // doFinally clears both flags once the call ends, whether it succeeded, failed
                    // or was disposed.
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<DeviceInfoListBean>() {
                    override fun onSuccess(data: DeviceInfoListBean) {
                        // data.list goes in as given; each refresh replaces the previous device
                        // list.
                        devices.value = data.list
                    }
                }).addDispose()
    }

    /**
     * Loads the store's terminals, the escape-bill row first. isHtml is the screen's mode; the
     * request is the same in both.
     */
    fun refreshData(storeId: Int, isHtml: Boolean) {
        // The whole list arrives in one response with no paging, so each call replaces what items
        // held.
        mHttp.terminalInfoList(TerminalInfoRequest(storeId))
                .applySchedulers()
                .doOnSubscribe { refreshing.value = true }
                .doFinally {
                    refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<TerminalInfoListBean>() {
                    override fun onSuccess(data: TerminalInfoListBean) {
                        items.value = data.list
                    }
                }).addDispose()
    }

    /** Binds the scanned store code to the store. */
    fun bindHardware(storeId: Int, codedContent: String) {
        // codedContent goes first in the request and storeId second, the reverse of this method's
        // parameter order.
        mHttp.bindShopCode(BindShopCodeRequest(codedContent, storeId))
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        bindSuccess.value = true
                    }
                }).addDispose()
    }

    fun unbind(storeId: Int, systemSn: String) {
        mHttp.unBindingTerminalInfo(UnBindTerminalRequest(storeId, systemSn))
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        unbindSuccess.value = true
                    }
                }).addDispose()
    }

    fun bindCashier(cashierId: Int, systemSn: String?) {
        // A null systemSn is sent as an empty string, so the request never carries null for it.
        mHttp.terminalBindCashier(BindCashierRequest(cashierId, systemSn ?: ""))
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        cashierBind.value = true
                    }
                }).addDispose()
    }

    /** Type 1 turns the escape-bill switch off, 2 on; on success the type sent is posted. */
    fun changeEscapeBill(storeId: Int, type: Int) {
        mHttp.escapeBill(EscapeBillRequest(storeId, type))
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        // Posts the type that was sent, so 2 is posted after a successful
                        // switch-on; nothing else writes escapeBill, so it keeps its earlier value
                        // otherwise.
                        escapeBill.value = type
                    }
                }).addDispose()
    }

    /**
     * Syncs the device to Alipay. The first try sends no shop; when the server asks for one
     * (needQueryShop 1) the screen calls again with the chosen shop's smid, pid and shopId.
     */
    fun bindIot(systemSn: String?, storeId: Int, smid: String? = null, pid: String? = null, shopId: String? = null) {
        // smid, pid and shopId default to null, so the first call sends them as null; a later call
        // builds the same request with the chosen values.
        mHttp.bindIotDevice(BindIotDeviceRequest(systemSn, storeId, smid, pid, shopId))
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<IotBindDeviceBean>() {
                    override fun onSuccess(data: IotBindDeviceBean) {
                        iotBind.value = data
                    }
                }).addDispose()
    }

    /** Looks up the Alipay shops the device may be synced to. */
    fun queryShop(systemSn: String, page: Int, pageSize: Int) {
        // page and pageSize are passed through unchanged; each result replaces storeList rather
        // than adding to it, so showing several pages needs the caller to merge them.
        mHttp.getDragonflyShopList(DragflyShopListRequest(systemSn, page, pageSize))
                .applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<IotBindChooseStoreListBean>() {
                    override fun onSuccess(data: IotBindChooseStoreListBean) {
                        storeList.value = data
                    }
                }).addDispose()
    }
}

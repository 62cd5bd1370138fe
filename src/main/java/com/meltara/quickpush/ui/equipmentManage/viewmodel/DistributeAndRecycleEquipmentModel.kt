/*
 * Runs the network calls of the distribute and recycle screen. Each public method builds a request
 * and sends it through mHttp with applySchedulers. It raises showLoadingLayout on subscribe and
 * lowers it in doFinally, then publishes the successful result to one of three LiveData fields.
 * Every subscription is handed to addDispose. Both commit methods report through
 * mRecycleCommitBean, so an observer of that field gets a value after either a distribution or a
 * recycle succeeds. The methods keep no other shared state between them and can be called in any
 * order.
 */
package com.meltara.quickpush.ui.equipmentManage.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.equipmentManage.model.bean.RecycleCommitBean
import com.meltara.quickpush.ui.equipmentManage.model.bean.RecycleTypeBean
import com.meltara.quickpush.ui.equipmentManage.model.bean.RecycleTypeInfos
import com.meltara.quickpush.ui.equipmentManage.model.bean.ScanEquipmentBean
import com.meltara.quickpush.ui.equipmentManage.model.request.DistributeCommitRequest
import com.meltara.quickpush.ui.equipmentManage.model.request.EquipmentCodeRequest
import com.meltara.quickpush.ui.equipmentManage.model.request.RecycleCommitRequest
import com.meltara.quickpush.util.applySchedulers

class DistributeAndRecycleEquipmentModel : RxViewModel() {
    /**
     * Holds the equipment found for the last scanned code; only getEquipmentCode sets it.
     */
    val mScanEquipmentBean = MutableLiveData<ScanEquipmentBean>()
    val mRecycleCommitBean = MutableLiveData<RecycleCommitBean>()
    val mRecycleTypeBean = MutableLiveData<List<RecycleTypeBean>>()

    /**
     * Sends the equipment codes together with grantId. The response is a Default with no payload,
     * so success is signalled by posting a RecycleCommitBean built from an empty string.
     */
    fun distributeCommit(systemList: List<String>, grantId: Int) {
        addDispose(mHttp.distributeCommit(DistributeCommitRequest(grantId, systemList)).applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        mRecycleCommitBean.value = RecycleCommitBean("")
                    }

                }))
    }

    fun recycleCommit(systemList: List<String>, recycleCode: Int) {
        addDispose(mHttp.recycleCommit(RecycleCommitRequest(recycleCode, systemList)).applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<RecycleCommitBean>() {
                    override fun onSuccess(data: RecycleCommitBean) {
                        mRecycleCommitBean.value = data
                    }

                }))
    }

    /**
     * equipmentCode is passed into the request as given, null included, together with the
     * equipment type.
     */
    fun getEquipmentCode(equipmentCode: String?, mEquipmentType: Int) {
        addDispose(mHttp.getEquipmentCode(EquipmentCodeRequest(equipmentCode, mEquipmentType)).applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<ScanEquipmentBean>() {
                    override fun onSuccess(data: ScanEquipmentBean) {
                        mScanEquipmentBean.value = data
                    }

                }))
    }

    fun getRecycleType() {
        addDispose(mHttp.getRecycleTypeList(Default()).applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<RecycleTypeInfos>() {
                    override fun onSuccess(data: RecycleTypeInfos) {
                        // Only the list inside RecycleTypeInfos is published, not the wrapper
                        // object.
                        mRecycleTypeBean.value = data.list
                    }

                }))
    }
}

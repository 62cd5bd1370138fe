/*
 * Loads the detail of one equipment order and sends its acceptance. getEquipmentOrder drives the
 * refreshing flag and builds a flat row list in which each equipment group is followed by its
 * individual items. It publishes a total count before the rows. acceptEquipment drives
 * showLoadingLayout and posts true to isAcceptSuccess when it succeeds; nothing in this class ever
 * posts false. The two calls share no state beyond the inherited flags.
 */
package com.meltara.quickpush.ui.equipmentManage.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptEquipmentDetail
import com.meltara.quickpush.ui.equipmentManage.model.bean.EquipmentSimpleDetail
import com.meltara.quickpush.ui.equipmentManage.model.bean.OrderDetailListInfos
import com.meltara.quickpush.ui.equipmentManage.model.request.AcceptEquipmentRequest
import com.meltara.quickpush.ui.equipmentManage.model.request.EquipmentOrderRequest
import com.meltara.quickpush.util.applySchedulers

class EquipmentOrderModel : RxViewModel() {

    val mAcceptOrderEquipment = MutableLiveData<List<Any>>()
    val mCount = MutableLiveData<Int>()
    val isAcceptSuccess = MutableLiveData<Boolean>()

    fun getEquipmentOrder(orderNo: String) {
        addDispose(mHttp.getEquipmentOrder(EquipmentOrderRequest(orderNo)).applySchedulers()
                .doOnSubscribe { refreshing.value = true }
                .doFinally { refreshing.value = false }
                .subscribeWith(object : ResultObserver<OrderDetailListInfos>() {
                    override fun onSuccess(data: OrderDetailListInfos) {

                        var count = 0
                        val list= ArrayList<Any>()
                        for (i in data.list){
                            list.add(AcceptEquipmentDetail(i.equipmentPic, i.equipmentModel, i.equipmentNum))
                            // The total adds up each group's equipmentNum, not the length of its
                            // equipmentList, so groups with 3 and 2 give a count of 5. An empty
                            // list gives 0 and no rows.
                            count += i.equipmentNum

                            for (j in i.equipmentList){
                                // Each entry of the group's equipmentList becomes its own
                                // EquipmentSimpleDetail row under that group's detail row.
                                list.add(EquipmentSimpleDetail(j))
                            }

                        }
                        mCount.value = count
                        mAcceptOrderEquipment.value = list
                    }

                }))
    }

    fun acceptEquipment(orderNo: String) {
        addDispose(mHttp.acceptEquipment(AcceptEquipmentRequest(orderNo)).applySchedulers()
                .doOnSubscribe { showLoadingLayout.value = true }
                .doFinally { showLoadingLayout.value = false }
                .subscribeWith(object : ResultObserver<Default>() {
                    override fun onSuccess(data: Default) {
                        isAcceptSuccess.value = true
                    }

                }))
    }

}

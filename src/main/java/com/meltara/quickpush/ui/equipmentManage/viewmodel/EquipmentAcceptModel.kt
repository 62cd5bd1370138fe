/*
 * Loads the stock orders that are waiting for acceptance and turns them into one mixed row list
 * for the screen. getAcceptEquipment shows the refreshing indicator only while isFirst is true,
 * and it clears showNetErrorLayout whenever the call ends. On success it publishes the rows to
 * mAcceptEquipment and sets showLoading to tell whether the list is empty.
 */
package com.meltara.quickpush.ui.equipmentManage.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.http.ResultObserver
import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemFooter
import com.meltara.quickpush.ui.equipmentManage.model.bean.AcceptItemHead
import com.meltara.quickpush.ui.equipmentManage.model.bean.OrderListInfos
import com.meltara.quickpush.util.applySchedulers

class EquipmentAcceptModel : RxViewModel() {
    /**
     * The elements are AcceptItemHead, the equipment entries themselves and AcceptItemFooter, so
     * whatever renders the list must tell rows apart by type.
     */
    val mAcceptEquipment = MutableLiveData<List<Any>>()

    fun getAcceptEquipment() {
        addDispose(mHttp.getStockOrderList(Default()).applySchedulers()
                .doOnSubscribe {
                    if (isFirst)
                        refreshing.value = true
                }
                .doFinally {
                    if (isFirst)
                        refreshing.value = false
                    showNetErrorLayout.value = false
                }
                .subscribeWith(object : ResultObserver<OrderListInfos>() {
                    override fun onSuccess(data: OrderListInfos) {
                        // An empty order list publishes no rows and raises showLoading.
                        if (data.list.isEmpty()){
                            mAcceptEquipment.value = ArrayList()
                            showLoading.value = true
                        }else{
                            // Flatten each order into a header, its equipment rows and a footer
                            val list = ArrayList<Any>()
                            // For example, two orders holding two and one pieces of equipment give
                            // seven rows: head, two items, footer, head, one item, footer.
                            for (i in data.list) {
                                list.add(AcceptItemHead(i.orderNo, i.createTime))
                                for (j in i.equipmentList) {
                                    list.add(j)
                                }
                                list.add(AcceptItemFooter(i.equipmentCount, i.orderNo))
                            }
                            mAcceptEquipment.value = list
                            // This clears the flag that an earlier empty response may have raised.
                            showLoading.value = false
                        }

                    }

                }))
    }
}

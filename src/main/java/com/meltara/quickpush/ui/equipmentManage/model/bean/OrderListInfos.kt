package com.meltara.quickpush.ui.equipmentManage.model.bean

/**
 * Stock orders waiting to be accepted, each with its equipment models.
 */
class OrderListInfos(val list: List<OrderInfo>) {

    /**
     * One order: equipmentCount is the total number of devices over all of equipmentList.
     */
    class OrderInfo(
        val orderNo: String,
        val createTime: String,
        val equipmentCount: Int,
        val equipmentList: List<AcceptEquipmentDetail>
    )
}

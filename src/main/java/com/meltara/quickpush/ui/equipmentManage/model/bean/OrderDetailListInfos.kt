package com.meltara.quickpush.ui.equipmentManage.model.bean

/**
 * Contents of one stock order, grouped by equipment model.
 */
class OrderDetailListInfos(val list: List<OrderDetail>) {

    /**
     * One model group: equipmentNum devices whose serial numbers are in equipmentList.
     */
    class OrderDetail(
        val equipmentPic: String,
        val equipmentModel: String,
        val equipmentNum: Int,
        val equipmentList: List<String>
    )
}

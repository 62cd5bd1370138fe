package com.meltara.quickpush.ui.equipmentManage.model.bean

/**
 * One equipment model of an order: picture, model name and how many devices of it.
 */
class AcceptEquipmentDetail(
    val equipmentPic: String,
    val equipmentModel: String,
    val equipmentNum: Int
)

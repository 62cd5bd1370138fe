package com.meltara.quickpush.ui.equipmentManage.model.bean

/**
 * The device found for a scanned code: serial number, model and picture.
 */
class ScanEquipmentBean(
    val systemSn: String,
    val equipmentModel: String,
    val equipmentPic: String
)

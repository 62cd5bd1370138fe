package com.meltara.quickpush.ui.equipmentManage.model.request

/**
 * Looks up one device by its scanned code; equipmentCode may be null and is sent as given.
 */
class EquipmentCodeRequest(val equipmentCode: String?, val equipmentType: Int)

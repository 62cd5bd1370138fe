/*
 * Immutable request body carrying just the orderNo string.
 */
package com.meltara.quickpush.ui.equipmentManage.model.request

class AcceptEquipmentRequest(val orderNo: String)

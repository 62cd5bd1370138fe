/*
 * Immutable request carrying only an orderNo string, with no logic.
 */
package com.meltara.quickpush.ui.equipmentManage.model.request

class EquipmentOrderRequest(val orderNo: String)

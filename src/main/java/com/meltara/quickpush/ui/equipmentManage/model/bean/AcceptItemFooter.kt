/*
 * Immutable holder pairing an integer orderNum with a string orderNo, with no behaviour.
 */
package com.meltara.quickpush.ui.equipmentManage.model.bean

class AcceptItemFooter(val orderNum: Int, val orderNo: String)

package com.meltara.quickpush.ui.equipmentManage.model.request

/**
 * Takes the devices in systemList (serial numbers) back into stock for reason recycleCode.
 */
class RecycleCommitRequest(val recycleCode: Int, val systemList: List<String>)

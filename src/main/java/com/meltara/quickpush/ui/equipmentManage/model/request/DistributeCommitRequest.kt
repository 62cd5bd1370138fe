package com.meltara.quickpush.ui.equipmentManage.model.request

/**
 * Hands the devices in systemList (serial numbers) over to the grantee grantId.
 */
class DistributeCommitRequest(val grantId: Int, val systemList: List<String>)

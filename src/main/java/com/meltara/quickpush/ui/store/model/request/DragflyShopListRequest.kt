package com.meltara.quickpush.ui.store.model.request

/**
 * One page of the Alipay shops the IoT device equipmentSn can be bound to; page starts at 1.
 */
class DragflyShopListRequest(val equipmentSn: String, val page: Int, val pageSize: Int)

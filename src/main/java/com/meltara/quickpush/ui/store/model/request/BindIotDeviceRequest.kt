package com.meltara.quickpush.ui.store.model.request

/**
 * Binds IoT device systemSn of store storeId to Alipay; the first try sends no shop, the second
 * adds the smid, pid and shopId of the shop picked (no caller in the tree yet).
 */
class BindIotDeviceRequest(
    val systemSn: String?,
    val storeId: Int,
    val smid: String? = null,
    val pid: String? = null,
    val shopId: String? = null
)

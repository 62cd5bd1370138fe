package com.meltara.quickpush.ui.scan.model.request

/**
 * Binds the device with this serial number to a store.
 */
class HardwareBindRequest(
    val storeId: Int,
    val systemSn: String
)

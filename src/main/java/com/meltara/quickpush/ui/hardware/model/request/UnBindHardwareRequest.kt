package com.meltara.quickpush.ui.hardware.model.request

/**
 * Unbinds device systemSn from store storeId, confirmed by the smsCode sent to the merchant's
 * mobile.
 */
class UnBindHardwareRequest(
    val storeId: Int,
    val systemSn: String,
    val smsCode: String,
    val mobile: String
)

package com.meltara.quickpush.ui.schoolHardware.model.request

/**
 * Unlinks college device systemSn from store storeId.
 */
class HardwareUnbindRequest(val storeId: Int, val systemSn: String)

package com.meltara.quickpush.ui.schoolHardware.model.request

/**
 * Links college device systemSn to store storeId and to the cashier cashierId.
 */
class RelevanceHardwareRequest(val storeId: Int, val systemSn: String, val cashierId: Int)

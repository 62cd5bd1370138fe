package com.meltara.quickpush.ui.schoolHardware.model.request

/**
 * Moves college device systemSn to the cashier cashierId; both may be null and are sent as given.
 */
class BindCashierCollegeHardwareRequest(val systemSn: String?, val cashierId: Int?)

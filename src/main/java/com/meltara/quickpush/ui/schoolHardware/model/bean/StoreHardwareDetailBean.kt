package com.meltara.quickpush.ui.schoolHardware.model.bean

/**
 * One college device of a store; the cashier fields are rewritten after a new cashier is bound.
 */
class StoreHardwareDetailBean(
    val systemSn: String,
    var cashierId: Int,
    var cashierName: String
)

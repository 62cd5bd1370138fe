package com.meltara.quickpush.ui.hardware.model.bean

/**
 * Unhandled counts for the three hardware manager entries (no reader in the tree yet): devices
 * waiting to be accepted, sold devices and leased devices.
 */
class HardwareManagerCountBean(
    val waitReceiveNum: Int,
    val saleNum: Int,
    val leaseNum: Int
)

package com.meltara.quickpush.ui.scan.model.bean

/**
 * Store a device was just bound to (no reader in the tree yet; field from the API notes).
 */
class HardwareBindBean(
    val storeName: String
)

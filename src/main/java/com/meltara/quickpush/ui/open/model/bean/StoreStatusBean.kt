package com.meltara.quickpush.ui.open.model.bean

/**
 * Store status after the merchant was entered (no reader in the tree yet; field from the API notes).
 */
class StoreStatusBean(
    val storeStatus: Int
)

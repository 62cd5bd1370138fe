package com.meltara.quickpush.ui.scan.model.bean

/**
 * Configuration of a store code (no reader in the tree yet; fields from the API notes).
 */
class StoreCodeConfigureBean(
    val qrCodeStr: String,
    val storeName: String,
    val cashierId: Int,
    val cashierName: String,
    val codeNum: String
)

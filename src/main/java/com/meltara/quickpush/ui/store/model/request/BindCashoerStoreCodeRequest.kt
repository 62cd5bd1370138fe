package com.meltara.quickpush.ui.store.model.request

/**
 * Sets the cashier cashierId on store QR code qrCodeStr of store storeId (no caller in the tree
 * yet).
 */
class BindCashoerStoreCodeRequest(val storeId: Int, val qrCodeStr: String, val cashierId: Int)

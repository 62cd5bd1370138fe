package com.meltara.quickpush.ui.store.model.request

/**
 * Binds the scanned store QR code (content = the raw scanned text) to store storeId.
 */
class ScanBindStoreRequest(val storeId: Int, val content: String)

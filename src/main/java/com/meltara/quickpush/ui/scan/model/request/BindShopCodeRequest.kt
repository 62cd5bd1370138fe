/*
 * Read-only holder pairing a scanned QR code string with an integer store id.
 */
package com.meltara.quickpush.ui.scan.model.request

class BindShopCodeRequest(
    val qrCodeStr: String,
    val storeId: Int,
)

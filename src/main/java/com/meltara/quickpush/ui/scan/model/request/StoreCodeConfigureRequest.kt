/*
 * Holds the same two read-only fields as BindShopCodeRequest: QR string and store id.
 */
package com.meltara.quickpush.ui.scan.model.request

class StoreCodeConfigureRequest(
    val qrCodeStr: String,
    val storeId: Int
)

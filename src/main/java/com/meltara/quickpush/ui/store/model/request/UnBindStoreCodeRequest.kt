/*
 * Request pairing a store id with a QR code string to unbind.
 */
package com.meltara.quickpush.ui.store.model.request

class UnBindStoreCodeRequest(val storeId: Int, val qrCodeStr: String)

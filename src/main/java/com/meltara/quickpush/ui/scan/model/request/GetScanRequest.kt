package com.meltara.quickpush.ui.scan.model.request

/**
 * Asks for the binding state of a store code.
 */
class GetScanRequest(
    val qrCodeStr: String
)

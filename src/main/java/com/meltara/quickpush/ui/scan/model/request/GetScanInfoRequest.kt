package com.meltara.quickpush.ui.scan.model.request

/**
 * Raw text of a scanned code, sent to learn whether it is a hardware or a store code.
 */
class GetScanInfoRequest(
    val content: String
)

package com.meltara.quickpush.ui.open.model.request

/**
 * Recognises the bank card at the given image address.
 */
class OcrBankRequest(
    val url: String
)

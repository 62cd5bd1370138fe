package com.meltara.quickpush.ui.open.model.request

/**
 * Recognises an ID card image; side is "face" for the front and "back" for the back.
 */
class OcrIdRequest(
    val url: String,
    val side: String
)

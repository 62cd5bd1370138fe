package com.meltara.quickpush.ui.open.model.request

/**
 * Recognises the business licence at the given image address (query string already removed).
 */
class OcrLicenseRequest(
    val url: String
)

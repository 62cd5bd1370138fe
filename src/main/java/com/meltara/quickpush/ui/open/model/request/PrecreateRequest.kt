package com.meltara.quickpush.ui.open.model.request

/**
 * Checks a phone before opening an account; a free phone gets its SMS code sent.
 */
class PrecreateRequest(
    val phone: String
)

package com.meltara.quickpush.ui.open.model.request

/**
 * Re-queries the card verification result of one merchant.
 */
class BindCardVerifyRequest(
    val merchantId: Int
)

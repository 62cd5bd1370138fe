package com.meltara.quickpush.ui.open.model.request

/**
 * Amount the merchant received, sent to finish the small-amount check (no caller in the tree yet; fields from the API notes).
 */
class SmallVerifyRequest(
    val merchantId: Int,
    val amount: String
)

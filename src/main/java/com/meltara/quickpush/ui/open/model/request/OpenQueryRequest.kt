package com.meltara.quickpush.ui.open.model.request

/**
 * Asks for the onboarding progress of a merchant (no caller in the tree yet; field from the API notes).
 */
class OpenQueryRequest(
    val merchantId: Int
)

package com.meltara.quickpush.ui.open.model.request

/**
 * SMS code that confirms the four-element card check (no caller in the tree yet; fields from the API notes).
 */
class FourVerifyRequest(
    val merchantId: Int,
    val bankCardMobile: String,
    val smsCode: String
)

package com.meltara.quickpush.ui.open.model.request

/**
 * Personal card details sent to start the four-element or small-amount check.
 */
class SmallaMountVerifyRequest(
    val merchantId: Int,
    val bankCardPic: String,
    val bankCardMobile: String,
    val bankCardId: String,
    val bankCardHolder: String,
    val bankCode: String
)

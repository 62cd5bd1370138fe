package com.meltara.quickpush.ui.open.model.request

/**
 * Enterprise account details sent to start the small-amount check; type is 1 typed line number, 2 picked branch, and the province fields hold region codes.
 */
class SmallaVerifyQyRequest(
    val merchantId: Int,
    val bankCardPic: String,
    val bankCardMobile: String,
    val bankCardId: String,
    val bankCardHolder: String,
    val bankCode: String,
    val branchBankCode: String,
    val type: Int,
    val provinceName: String,
    val provinceCityName: String,
    val provinceCityAreaName: String
)

package com.meltara.quickpush.ui.open.model.request

/**
 * Saves the card form as a draft; isHandWriteBranch 1 typed line number, 2 picked branch, 0 person card.
 */
class SaveBindCardRequest(
    val merchantId: Int,
    val accountType: Int,
    val bankCode: String,
    val isHandWriteBranch: Int,
    val handWriteBranch: String,
    val provinceName: String,
    val provinceCityName: String,
    val provinceCityAreaName: String,
    val bankCardHolder: String,
    val bankCardPic: String,
    val bankCardMobile: String,
    val bankCardId: String
)

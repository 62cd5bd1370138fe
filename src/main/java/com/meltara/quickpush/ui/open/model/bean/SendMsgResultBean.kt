package com.meltara.quickpush.ui.open.model.bean

/**
 * Reply to an SMS send or a pre-create check: sends carry phone and expireSeconds, pre-create tells whether the phone is already used.
 */
class SendMsgResultBean(
    val phone: String?,
    val expireSeconds: Int?,
    val isUsed: Boolean,
    val isCashierUsed: Boolean,
    val isSelf: Boolean,
    val submitStatus: Int,
    val usedMerchantId: Int,
    val usedMerchantUsername: String,
    val usedCashierUsername: String,
    val usedMerchantOpenTime: String,
    val usedMerchantLastTradeTime: String,
    val serviceTel: String
)

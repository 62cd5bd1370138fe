package com.meltara.quickpush.ui.bankCardEnter.model.request

/**
 * Checks the SMS code sent to the charge person's phone.
 */
class BankCardCheckSmsRequest(
    val merchantId: Int,
    val phone: String,
    val smsCode: String
)

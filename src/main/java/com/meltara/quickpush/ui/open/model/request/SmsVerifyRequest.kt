package com.meltara.quickpush.ui.open.model.request

/**
 * Checks the SMS code the phone received.
 */
class SmsVerifyRequest(
    val phone: String,
    val smsCode: String
)

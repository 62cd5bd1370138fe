package com.meltara.quickpush.ui.open.model.request

/**
 * Asks for an SMS code to be sent to the phone.
 */
class SmsCodeRequest(
    val phone: String
)

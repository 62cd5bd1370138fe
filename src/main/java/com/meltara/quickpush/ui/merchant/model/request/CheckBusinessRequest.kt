package com.meltara.quickpush.ui.merchant.model.request

/**
 * Checks the business-authorization SMS code sent to phone and asks for the authorization QR code.
 */
class CheckBusinessRequest(val merchantId: Int, val phone: String, val smsCode: String)

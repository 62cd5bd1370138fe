package com.meltara.quickpush.ui.bankCardEnter.model.request

/**
 * Asks for the signing page of a merchant; a null merchantId is left out of the JSON.
 */
class BankCardProtocolRequest(
    val merchantId: Int?
)

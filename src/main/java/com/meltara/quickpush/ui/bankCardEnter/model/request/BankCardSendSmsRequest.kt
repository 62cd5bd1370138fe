/*
 * Holds a merchant id and a charge person's phone number.
 */
package com.meltara.quickpush.ui.bankCardEnter.model.request

class BankCardSendSmsRequest(
    val merchantId: Int,
    val chargePersonPhone : String
)

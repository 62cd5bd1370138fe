/*
 * Pairs a merchant id with a bank code in one request.
 */
package com.meltara.quickpush.ui.bankCardEnter.model.request

class CommunicationsBankCodeRequest(
    val merchantId: Int,
    val bankCode: String
)

package com.meltara.quickpush.ui.open.model.request

/**
 * Asks for a merchant's bound card; accountType 1 person, 2 enterprise.
 */
class BankInfoRequest(
    val merchantId: Int,
    val accountType: Int
)

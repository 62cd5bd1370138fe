package com.meltara.quickpush.ui.bankCardEnter.model.bean

/**
 * Address of the settlement agreement page, opened in the browser for signing.
 */
class BankCardProtocolBean(
    val protocolUrl: String
)

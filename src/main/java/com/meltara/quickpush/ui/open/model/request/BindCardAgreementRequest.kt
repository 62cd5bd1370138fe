package com.meltara.quickpush.ui.open.model.request

/**
 * Asks for the bind-card agreements; a null bankCode is left out of the JSON.
 */
class BindCardAgreementRequest(
    val merchantId: Int,
    val protocolType: Int,
    val bankCode: String?
)

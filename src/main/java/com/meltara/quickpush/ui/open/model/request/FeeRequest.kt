package com.meltara.quickpush.ui.open.model.request

/**
 * Fees of a merchant to save or enter (no caller in the tree yet; fields from the API notes), rates as numeric strings.
 */
class FeeRequest(
    val merchantId: Int,
    val alipayFee: String,
    val wechatFee: String,
    val unionFee: String,
    val creditCardFee: String,
    val debitCardFee: String,
    val debitCardCap: String
)

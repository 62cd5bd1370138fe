package com.meltara.quickpush.ui.open.model.bean

/**
 * Saved fees of a merchant (no reader in the tree yet; fields from the API notes), rates as numeric strings.
 */
class FeeBean(
    val alipayFee: String,
    val wechatFee: String,
    val unionFee: String,
    val creditCardFee: String,
    val debitCardFee: String,
    val debitCardCap: String
)

package com.meltara.quickpush.ui.bankCardEnter.model.bean

/**
 * Allowed settlement fee range as numeric strings; isModified 1 means the default fee is fixed.
 */
class EnterFeeBean(
    val feeMin: String,
    val feeMax: String,
    val defaultFee: String?,
    val isModified: Int
)

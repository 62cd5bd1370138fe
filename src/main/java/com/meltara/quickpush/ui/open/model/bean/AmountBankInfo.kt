package com.meltara.quickpush.ui.open.model.bean

/**
 * Bank name and card number shown on the small-amount verification card.
 */
class AmountBankInfo(
    val bankName: String,
    val bankCardNo: String
)

package com.meltara.quickpush.ui.open.model.bean

/**
 * Card number and bank recognised from a bank card photo.
 */
class OcrBankInfoBean(
    val cardNum: String,
    val bankCode: String,
    val bankName: String
)

package com.meltara.quickpush.ui.open.model.request

/**
 * Branch search inside one bank and region; cityCode is the most specific region code picked.
 */
class TallBankRequest(
    val bankCode: String,
    val cityCode: String,
    val keyword: String
)

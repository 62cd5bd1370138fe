package com.meltara.quickpush.ui.merchant.model.bean

/**
 * One commission payment: business code, payment time, the amount actually paid and the receiving account.
 */
class CommissionDetailBean(
        val businessCode: String,
        val paymentTime: String,
        val actualPayableAmount: Double,
        val accountBankName: String,
        val accountNumber: String,
        val remark: String
)

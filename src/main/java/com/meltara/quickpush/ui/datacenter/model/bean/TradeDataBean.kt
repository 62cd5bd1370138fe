package com.meltara.quickpush.ui.datacenter.model.bean

/**
 * Trade totals for the chosen date range; amounts are texts ("Company" = with unit), per-channel amounts feed the pie chart.
 */
class TradeDataBean(
        val transactionAmount: String,
        val transactionAmountCompany: String,
        val tradeNumber: Int?,
        val tradeStoreNum: Int?,
        val newStoreNum: Int?,
        val totalStoreNum: Int?,
        val totalCommissionFeeAmount: String,
        val totalCommissionFeeAmountCompany: String,
        val aliPayTrade: String,
        val weChatTrade: String,
        val unionPay: String,
        val aliPayTradeAmount: String?,
        val weChatTradeAmount: String?,
        val unionPayTradeAmount: String?,
        val hasShowCommission: String?,
        val detailUrl: String?
)

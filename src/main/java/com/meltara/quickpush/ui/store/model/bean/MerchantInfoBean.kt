package com.meltara.quickpush.ui.store.model.bean

import android.view.View

/**
 * A merchant's account, licence, bank card and fee data. accountType 2 = enterprise (licence rows
 * shown), licensePermanent 2 = long-term licence, hasUnionRight 2 = UnionPay fee shown. Fees are
 * percentage strings; a non-empty *FeeActivityText replaces the plain fee.
 */
class MerchantInfoBean(
    val merchantId: Int,
    val accountType: Int,
    val userName: String,
    val realName: String,
    val mobile: String,
    val idCardNo: String?,
    val companyName: String,
    val licenseNo: String,
    val licenseBeginDate: String,
    val licenseEndDate: String,
    val licensePermanent: Int,
    val bankName: String,
    val bankCardNo: String?,
    val alipayFee: String,
    val wechatFee: String,
    val unionFee: String,
    val alipayFeeActivityText: String?,
    val wechatFeeActivityText: String?,
    val unionFeeActivityText: String?,
    val hasUnionRight: Int,
    val creditCardFee: String?,
    val debitCardFee: String?,
    val debitCardCapped: String?
) {

    /**
     * Credit-card fee as shown, e.g. "0.6%".
     */
    val creditCardFeeString: String
        get() = if (creditCardFee.isNullOrEmpty()) "" else "$creditCardFee%"

    /**
     * Debit-card fee as shown, e.g. "0.5%".
     */
    val debitCardFeeString: String
        get() = if (debitCardFee.isNullOrEmpty()) "" else "$debitCardFee%"

    /**
     * Debit-card fee cap as shown, e.g. "封顶20元"; empty when there is no cap.
     */
    val debitCardAppedFeeString: String
        get() = if (debitCardCapped.isNullOrEmpty()) "" else "封顶${debitCardCapped}元"

    /**
     * Visibility of the bank-card fee rows: shown only when a credit or debit card fee is set.
     */
    fun isShowBankFee(): Int =
        if (creditCardFee.isNullOrEmpty() && debitCardFee.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Bank card number with all but the first 4 and last 4 digits masked.
     */
    fun subStringBankCard(): String = mask(bankCardNo, 4, 4)

    /**
     * ID card number with all but the first 3 and last 4 characters masked.
     */
    fun subStringIdCard(): String = mask(idCardNo, 3, 4)

    private fun mask(value: String?, head: Int, tail: Int): String {
        if (value.isNullOrEmpty()) return ""
        if (value.length <= head + tail) return value
        return value.substring(0, head) + "*".repeat(value.length - head - tail) +
                value.substring(value.length - tail)
    }
}

package com.meltara.quickpush.ui.merchant.model.bean

import android.view.View
import com.meltara.quickpush.R

/**
 * Merchant detail page; the flags are 1 (no) / 2 (yes), alipayOperationBizStatus 1 unauthorized / 2 authorizing / 3 authorized.
 */
class MerchantDetailBean(
        val merchantId: Int,
        val merchantNo: String,
        val userName: String,
        val ownerName: String,
        val ownerMobile: String,
        val mobile: String,
        val people: String,
        val idCardNo: String,
        val bankName: String,
        val bankCardNo: String,
        val bindCardMobile: String?,
        val channelName: String,
        val smid: String?,
        val firstExamineTime: String,
        val lastTradeTime: String,
        val merchantStatusMsg: String,
        val alipayFee: String?,
        val wechatFee: String?,
        val unionFee: String?,
        val hasUnionRight: Int,
        val creditCardFee: String?,
        val debitCardFee: String?,
        val debitCardCapped: String?,
        val withdrawNum: Int,
        val totalPayableAmount: Double,
        var hasOpenCollege: Int,
        val hasCollegeShow: Int?,
        var authorized: Int,
        val alipayOperationSettType: Int,
        var alipayOperationBizStatus: Int
) {

    val alipayFeeMsg: String
        get() = feeText(alipayFee)

    val wechatFeeMsg: String
        get() = feeText(wechatFee)

    val unionFeeMsg: String
        get() = feeText(unionFee)

    val creditCardFeeString: String
        get() = "贷记卡 " + feeText(creditCardFee)

    val debitCardFeeString: String
        get() = "借记卡 " + feeText(debitCardFee)

    /**
     * The debit-card cap, e.g. "封顶20元"; empty when the merchant has none.
     */
    val debitCardAppedFeeString: String
        get() = if (debitCardCapped.isNullOrEmpty()) "" else "封顶" + debitCardCapped + "元"

    /**
     * Visibility of the credit/debit card fee rows: shown when either fee is set.
     */
    fun isShowBankFee(): Int =
            if (!creditCardFee.isNullOrEmpty() || !debitCardFee.isNullOrEmpty()) View.VISIBLE else View.GONE

    /**
     * Visibility of the UnionPay fee row: only merchants with the UnionPay right (2).
     */
    fun isShowUnionFee(): Int = if (hasUnionRight == 2) View.VISIBLE else View.GONE

    /**
     * The bank-card block shows once a settlement card is bound.
     */
    fun isShowBdLayout(): Boolean = !bankCardNo.isNullOrEmpty()

    val withdrawNumString: String
        get() = withdrawNum.toString() + "笔"

    /**
     * The withdraw row leads to the record list only when there is a record.
     */
    val isShowArrow: Boolean
        get() = withdrawNum > 0

    /**
     * Dragonfly bounties are paid on Alipay devices, so the row shows for merchants with an Alipay smid.
     */
    fun isShowDragonflyBounty(): Boolean = !smid.isNullOrEmpty()

    /**
     * The bounty row leads to the record list only when something was paid.
     */
    val isShowDragonflyBountyArrow: Boolean
        get() = totalPayableAmount > 0

    fun showDragonflyBounty(): String = String.format("%.2f元", totalPayableAmount)

    /**
     * The business-entry (Alipay college) authorization row shows once the college is opened.
     */
    fun isShowAlipaySchool(): Boolean = hasOpenCollege == 2

    fun showAlipaySchoolMsg(): String = if (authorized == 2) "已授权" else "去授权"

    /**
     * The college switch icon: checked when opened (2).
     */
    val checkedResMipmap: Int
        get() = if (hasOpenCollege == 2) R.mipmap.ic_step_select else R.mipmap.ic_step_un_select

    val alipayOperationTipText: String
        get() = when (alipayOperationBizStatus) {
            1 -> "未授权"
            2 -> "授权中"
            else -> "已授权"
        }

    /**
     * The action button stays until the operation authorization is done (3).
     */
    fun showGoOperationAuthTv(): Boolean = alipayOperationBizStatus != 3

    val goOperationAuthTvText: String
        get() = when (alipayOperationBizStatus) {
            1 -> "去授权"
            2 -> "查看"
            else -> ""
        }

    private fun feeText(fee: String?): String = if (fee.isNullOrEmpty()) "" else "$fee%"
}

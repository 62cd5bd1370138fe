package com.meltara.quickpush.ui.bankCardEnter.model.bean

import com.meltara.quickpush.R

/**
 * One merchant of the settlement list; settleStatus 0 to 7 as in the settlement form, activityStatus the store activation state 1 to 4.
 */
class EnterMerchantListInfo(
    val merchantId: Int?,
    val merchantName: String,
    val username: String,
    val allinpayMchId: String?,
    val settleStatus: Int,
    private val activityStatus: Int,
    val activityStatusString: String?,
    val activityColorStatus: Boolean,
    val merchantColorType: Boolean,
    val storeActiveTip: String?
) {

    /**
     * Background of the activation label: the filled button for 1 (the way into the activation list), in progress
     * for 3 and success for 4, filled so that the adapter's white word reads; returned for 2, whose word is red.
     */
    fun getActivityStatus(): Int {
        return when (activityStatus) {
            1 -> R.drawable.bg_btn_enabled
            2 -> R.drawable.bg_work_status_return
            3 -> R.drawable.bg_work_status_ing_filled
            4 -> R.drawable.bg_work_status_success_filled
            else -> 0
        }
    }

    /**
     * Background of the status button: its word is red on the light returned background when
     * merchantColorType is set (a failed review or signing), white on the filled button otherwise.
     */
    fun getMerchantType(): Int {
        return if (merchantColorType) R.drawable.bg_work_status_return else R.drawable.bg_btn_enabled
    }

    /**
     * Settlement status as text.
     */
    fun getSettleStatus_2(): String {
        return when (settleStatus) {
            0 -> "未开通"
            1 -> "审核中"
            2 -> "待签约"
            3 -> "审核失败"
            4 -> "已开通"
            5 -> "签约失败"
            6 -> "已冻结"
            7 -> "已关闭"
            else -> ""
        }
    }

    /**
     * The settlement merchant number row is shown once the merchant has one.
     */
    fun showMerchantNo(): Boolean {
        return !allinpayMchId.isNullOrEmpty()
    }

    /**
     * The activation label is shown only when there is activation text to show.
     */
    fun showActivationTips(): Boolean {
        return !activityStatusString.isNullOrEmpty()
    }
}

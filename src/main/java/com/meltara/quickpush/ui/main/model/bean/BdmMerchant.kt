package com.meltara.quickpush.ui.main.model.bean

import com.meltara.quickpush.R

/**
 * One merchant row of the BDM merchant list; the status label colours follow merchantStatus, its text is statusMsg.
 */
class BdmMerchant(
        val merchantId: Int,
        val accountType: Int,
        val userName: String,
        val ownerName: String,
        val people: String,
        val createTime: String,
        val merchantStatus: Int,
        val statusMsg: String
) {

    /**
     * Label background: 1 in progress, 2 done, 3/4 rejected or closed, anything else waiting.
     */
    val statusBackground: Int
        get() = when (merchantStatus) {
            1 -> R.drawable.bg_work_status_ing
            2 -> R.drawable.bg_work_status_success
            3, 4 -> R.drawable.bg_work_status_return
            else -> R.drawable.bg_work_status_wait
        }

    /**
     * Label text colour, same grouping as statusBackground.
     */
    val statusTextColor: Int
        get() = when (merchantStatus) {
            1 -> R.color.open_ing_text
            2 -> R.color.open_success_text
            3, 4 -> R.color.open_fail_text
            else -> R.color.common_color_999
        }
}

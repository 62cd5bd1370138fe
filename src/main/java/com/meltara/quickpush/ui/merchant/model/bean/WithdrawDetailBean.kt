package com.meltara.quickpush.ui.merchant.model.bean

import android.view.View
import com.meltara.quickpush.R

/**
 * One withdrawal; withdrawStatus is the status text, icon and background follow it (success / failure / in progress).
 */
class WithdrawDetailBean(
        val withdrawNo: String,
        val amount: String,
        val fee: String,
        val cardBank: String,
        val cardNo: String,
        val createTime: String,
        val finishTime: String?,
        val withdrawStatus: String,
        val withdrawWay: String
) {

    val withdrawIcon: Int
        get() = when {
            withdrawStatus.contains("成功") -> R.mipmap.ic_open_success
            withdrawStatus.contains("失败") || withdrawStatus.contains("退") -> R.mipmap.ic_open_fail
            else -> R.mipmap.ic_open_wait
        }

    val withdrawBg: Int
        get() = when {
            withdrawStatus.contains("成功") -> R.drawable.bg_work_status_success
            withdrawStatus.contains("失败") || withdrawStatus.contains("退") -> R.drawable.bg_work_status_return
            else -> R.drawable.bg_work_status_ing
        }

    /**
     * Fee and finish-time rows show once the withdrawal has finished.
     */
    fun isWithdrawTimeVisible(): Int = if (finishTime.isNullOrEmpty()) View.GONE else View.VISIBLE
}

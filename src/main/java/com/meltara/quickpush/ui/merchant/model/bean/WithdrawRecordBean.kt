package com.meltara.quickpush.ui.merchant.model.bean

import com.meltara.quickpush.R

/**
 * One withdrawal record row; withdrawStatus is the status text, icon and colour follow it (success / failure / in progress).
 */
class WithdrawRecordBean(
        val withdrawNo: String,
        val amount: String,
        val cardBank: String,
        val cardNo: String,
        val createTime: String,
        val withdrawStatus: String
) {

    val withdrawIcon: Int
        get() = when {
            withdrawStatus.contains("成功") -> R.mipmap.ic_open_success
            withdrawStatus.contains("失败") || withdrawStatus.contains("退") -> R.mipmap.ic_open_fail
            else -> R.mipmap.ic_open_wait
        }

    val statusColor: Int
        get() = when {
            withdrawStatus.contains("成功") -> R.color.open_success_text
            withdrawStatus.contains("失败") || withdrawStatus.contains("退") -> R.color.open_fail_text
            else -> R.color.open_ing_text
        }
}

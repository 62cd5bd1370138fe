/*
 * Lists withdrawals in the shared single-layout adapter. BaseNewAdapter already binds each
 * WithdrawRecordBean as variable 14, which leaves bindItem nothing to add.
 */
package com.meltara.quickpush.adapter

import android.databinding.ViewDataBinding
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.merchant.model.bean.WithdrawRecordBean

/**
 * 提现记录列表: one row per withdrawal.
 */
class WithdrawRecordAdapter(items: MutableList<WithdrawRecordBean>) :
        BaseNewAdapter<WithdrawRecordBean, ViewDataBinding>(items, R.layout.item_withdraw_record) {

    override fun bindItem(binding: ViewDataBinding, item: WithdrawRecordBean, position: Int) {
    }
}

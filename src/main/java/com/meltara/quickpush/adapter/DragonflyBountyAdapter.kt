/*
 * Lists bounty payments in the shared single-layout adapter. BaseNewAdapter already binds each
 * DragonflyBountyBean as variable 14, which leaves bindItem nothing to add.
 */
package com.meltara.quickpush.adapter

import android.databinding.ViewDataBinding
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.ui.merchant.model.bean.DragonflyBountyBean

/**
 * 蜻蜓奖励金列表: one row per bounty payment.
 */
class DragonflyBountyAdapter(items: MutableList<DragonflyBountyBean>) :
        BaseNewAdapter<DragonflyBountyBean, ViewDataBinding>(items, R.layout.item_dragonfly_bounty) {

    override fun bindItem(binding: ViewDataBinding, item: DragonflyBountyBean, position: Int) {
    }
}

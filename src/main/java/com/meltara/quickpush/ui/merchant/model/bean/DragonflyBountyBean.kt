package com.meltara.quickpush.ui.merchant.model.bean

/**
 * One dragonfly bounty record; businessUuid opens its detail.
 */
class DragonflyBountyBean(
        val businessUuid: String,
        val feeProjectName: String,
        val paymentTime: String,
        val payableAmount: String
) {

    /**
     * The amount as shown in the row, e.g. "+12.50元".
     */
    fun setPayableAmountMsg(): String = "+" + payableAmount + "元"
}

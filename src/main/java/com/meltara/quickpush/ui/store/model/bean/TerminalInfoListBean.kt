package com.meltara.quickpush.ui.store.model.bean

import com.meltara.quickpush.R

/**
 * The terminals of one store; the first row may be the escape-bill header (showItemEscape true).
 */
class TerminalInfoListBean(val list: List<X>) {

    /**
     * One terminal, or the header row carrying escapingChecked (1 off, 2 on). syncStatus 1 = not
     * yet bound to Alipay IoT, 2 = bound, null = not an IoT device. The cashier fields are
     * rewritten after a new cashier is bound.
     */
    class X(
        val systemSn: String,
        val equipmentName: String,
        val equipmentModel: String,
        val equipmentPic: String,
        var cashierId: Int,
        var cashierName: String?,
        val syncStatus: Int?,
        var escapingChecked: Int?,
        val showItemEscape: Boolean?
    ) {

        /**
         * Text of the Alipay IoT state; empty for a terminal without one.
         */
        val syncStatusString: String
            get() = when (syncStatus) {
                2 -> "已同步支付宝"
                null -> ""
                else -> "未同步支付宝"
            }

        /**
         * Switch icon of the escape-bill header: selected when escapingChecked is 2.
         */
        val checkedResMipmap: Int
            get() = if (escapingChecked == 2) R.mipmap.ic_step_select else R.mipmap.ic_step_un_select

        /**
         * The Alipay state is shown for every IoT terminal.
         */
        fun showBindAlipayStatus(): Boolean = syncStatus != null

        /**
         * The bind button is offered only while an IoT terminal is not yet bound.
         */
        fun showBindAlipayBtn(): Boolean = syncStatus != null && syncStatus != 2
    }
}

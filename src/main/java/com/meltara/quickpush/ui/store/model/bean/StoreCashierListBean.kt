package com.meltara.quickpush.ui.store.model.bean

import com.meltara.quickpush.R
import java.io.Serializable

/**
 * The cashiers of one store.
 */
class StoreCashierListBean(val list: List<CashierBean>) {

    /**
     * One cashier; Serializable because the picker returns it in an Intent. itemCheckedChoose is
     * the picker's own check mark and is not sent by the server.
     */
    class CashierBean(
        val cashierId: Int,
        val cashierName: String,
        val account: String,
        var itemCheckedChoose: Boolean
    ) : Serializable {

        /**
         * Icon shown beside the cashier; every cashier gets the generic person icon.
         */
        val roleResMipmap: Int
            get() = R.mipmap.ic_mine_icon
    }
}

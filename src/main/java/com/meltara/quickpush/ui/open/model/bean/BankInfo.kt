package com.meltara.quickpush.ui.open.model.bean

/**
 * Head-office bank list; each entry carries the short name, bank number and bank code.
 */
class BankInfo(
    val list: List<X>
) {
    /**
     * One bank of the list.
     */
    class X(
        val shortName: String,
        val bankNo: String,
        val bankCode: String
    )
}

package com.meltara.quickpush.ui.bankCardEnter.model.bean

/**
 * Registered-capital options for the settlement form (no reader in the tree yet; shape from the API notes).
 */
class CapitalDataBean(
    val list: List<Capital>
) {
    /**
     * One option: its code and the text shown.
     */
    class Capital(
        val code: String,
        val name: String
    )
}

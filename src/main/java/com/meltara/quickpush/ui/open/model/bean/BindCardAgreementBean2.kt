package com.meltara.quickpush.ui.open.model.bean

/**
 * Bind-card agreement whose AUTHSDK entry is HTML shown under the card form.
 */
class BindCardAgreementBean2(
    val protocols: Protocols?
) {
    /**
     * Agreement texts keyed by their server name.
     */
    class Protocols(
        val AUTHSDK: String?
    )
}

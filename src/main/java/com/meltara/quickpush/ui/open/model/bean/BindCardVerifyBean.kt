package com.meltara.quickpush.ui.open.model.bean

/**
 * Result of re-querying a card verification: status 0 success, 2 failure, anything else still pending.
 */
class BindCardVerifyBean(
    val status: Int
)

package com.meltara.quickpush.ui.bankCardEnter.model.request

/**
 * One page (10 rows) of a merchant's stores; acitiveStatus 0 means all, storeName null means no name filter.
 */
class StoreActivationListRequest(
    val merchantId: Int,
    val acitiveStatus: Int,
    val storeName: String?,
    val page: Int
)

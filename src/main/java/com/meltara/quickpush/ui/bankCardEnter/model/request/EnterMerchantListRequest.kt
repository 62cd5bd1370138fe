/*
 * Paged merchant list query; settleStatus defaults to -1 and pageSize to 10.
 */
package com.meltara.quickpush.ui.bankCardEnter.model.request

class EnterMerchantListRequest(
    val searchKey: String?,
    val settleStatus: Int = -1,
    val page: Int,
    val pageSize: Int = 10,
)

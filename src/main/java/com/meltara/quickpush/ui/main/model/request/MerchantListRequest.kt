package com.meltara.quickpush.ui.main.model.request

/**
 * Merchant list page; userId "-1" and merchantStatus -1 mean all, keyword may be null.
 */
class MerchantListRequest(
        val userId: String,
        val merchantStatus: Int,
        val keyword: String?,
        val page: Int,
        val pageSize: Int
)

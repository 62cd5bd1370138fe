package com.meltara.quickpush.ui.store.model.request

/**
 * One page of the other stores of merchant merchantId (storeId is the current one); shares its
 * path with PageRequest, so statusId filters by store status (null = all).
 */
class StoreListRequest(val merchantId: Int, val storeId: Int, val statusId: Int?, val page: Int)

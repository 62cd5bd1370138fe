package com.meltara.quickpush.ui.store.model.request

/**
 * Asks for the full data of store storeId of merchant merchantId.
 */
class StoreInfoRequest(val storeId: Int, val merchantId: Int)

package com.meltara.quickpush.ui.merchant.model.request

/**
 * Identifies one store of one merchant.
 */
class MerchantStoreInfoRequest(val storeId: Int, val merchantId: Int)

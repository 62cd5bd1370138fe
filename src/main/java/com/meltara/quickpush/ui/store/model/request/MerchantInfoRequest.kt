package com.meltara.quickpush.ui.store.model.request

/**
 * Names the one merchant a merchant query, fee query or delete applies to.
 */
class MerchantInfoRequest(val merchantId: Int)

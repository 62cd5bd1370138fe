package com.meltara.quickpush.ui.businessAssistant.model.requst

/**
 * Asks whether the order merchantOrderSn for this merchant and store has been paid.
 */
class SuccessPayQueryRequest(val merchantId: Int, val storeId: Int, val merchantOrderSn: String)

package com.meltara.quickpush.ui.businessAssistant.model.requst

/**
 * Opens the assistant for a store (storeId 0 for paid users); openType 1 = trial, 2 = formal.
 */
class OpenAssistantRequst(val merchantId: Int, val storeId: Int, val openType: Int)

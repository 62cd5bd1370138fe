package com.meltara.quickpush.ui.store.model.request

/**
 * Asks for the merchant configuration QR URL of store storeId; deviceType may be null.
 */
class MerchantUrlRequest(val storeId: Int, val deviceType: Int?)

package com.meltara.quickpush.ui.store.model.bean

/**
 * The merchant configuration QR URL of a store (no reader in the tree yet).
 */
class MerchantUrlBean(val url: String)

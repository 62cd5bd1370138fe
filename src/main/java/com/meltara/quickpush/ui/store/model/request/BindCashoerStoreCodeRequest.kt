package com.meltara.quickpush.ui.store.model.request

/**
 * Body of the store-code cashier binding call: the store code and the cashier its payments go to.
 */
class BindCashoerStoreCodeRequest(val storeId: Int, val qrCodeStr: String, val cashierId: Int)

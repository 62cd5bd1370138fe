package com.meltara.quickpush.ui.store.model.request

/**
 * Switches the escape-bill setting of store storeId: type 1 off, 2 on (no caller in the tree yet).
 */
class EscapeBillRequest(val storeId: Int, val type: Int)

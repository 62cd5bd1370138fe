package com.meltara.quickpush.ui.store.model.request

/**
 * Body of the store-code cashier binding call (no caller in the tree yet, so no fields).
 */
class BindCashoerStoreCodeRequest

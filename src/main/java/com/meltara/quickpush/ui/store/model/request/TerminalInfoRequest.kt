package com.meltara.quickpush.ui.store.model.request

/**
 * Asks for the terminals of store storeId (no caller in the tree yet).
 */
class TerminalInfoRequest(val storeId: Int)

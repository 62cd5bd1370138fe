/*
 * Request pairing a store id with a systemSn to unbind from it.
 */
package com.meltara.quickpush.ui.store.model.request

class UnBindTerminalRequest(val storeId: Int, val systemSn: String)

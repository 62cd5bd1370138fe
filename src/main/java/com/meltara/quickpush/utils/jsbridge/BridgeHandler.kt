package com.meltara.quickpush.utils.jsbridge

/**
 * Handles a named call from the page's JavaScript; function (if any) sends the reply back.
 */
interface BridgeHandler {
    fun handler(data: String?, function: CallBackFunction?)
}

/*
 * Bridge handler that accepts any message and does nothing, never replying through the callback.
 */
package com.meltara.quickpush.ui.h5

import com.meltara.quickpush.utils.jsbridge.BridgeHandler
import com.meltara.quickpush.utils.jsbridge.CallBackFunction

internal class NoOpBridgeHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        // No-op handler
    }
    companion object {
        /**
         * Stateless, so one shared instance suffices.
         */
        val instance = NoOpBridgeHandler()
    }
}

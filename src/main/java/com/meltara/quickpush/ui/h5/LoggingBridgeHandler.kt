/*
 * Passes each bridge message's data string, possibly null, straight to StatisticsUtil.onEvent; the
 * callback is never invoked.
 */
package com.meltara.quickpush.ui.h5

import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.utils.jsbridge.BridgeHandler
import com.meltara.quickpush.utils.jsbridge.CallBackFunction

internal class LoggingBridgeHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        StatisticsUtil.onEvent(data)
    }
    companion object {
        /**
         * Stateless, so one shared instance serves every use.
         */
        val instance = LoggingBridgeHandler()
    }
}

/*
 * Callback that ignores whatever string it receives, including null; stateless, so one instance is
 * shared.
 */
package com.meltara.quickpush.ui.h5

import com.meltara.quickpush.utils.jsbridge.CallBackFunction

internal class NoOpCallBack2 : CallBackFunction {
    override fun onCallBack(it: String?) {
        // No-op callback
    }
    companion object {
        val instance = NoOpCallBack2()
    }
}

package com.meltara.quickpush.utils.jsbridge

/**
 * Receives the reply to a bridge call.
 */
interface CallBackFunction {
    fun onCallBack(data: String?)
}

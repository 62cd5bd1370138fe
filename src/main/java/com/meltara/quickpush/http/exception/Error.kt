package com.meltara.quickpush.http.exception

/**
 * The gateway's error codes that the app acts on (the gateway stand-in uses the same values).
 */
object Error {
    const val UNKNOWN = -1
    const val TOKEN_ERROR_NULL = 1001
    const val TOKEN_ERROR_RULE = 1002
    const val TOKEN_ERROR_OVERDUE = 1003
    const val LOGIN_ERROR = 1004
    const val DEVICE_NULL = 1005
    const val WIND_MANAGE = 3001
    const val REGIONAL_EXCESS = 3002
    const val FOUR_ELEMENT = 3101
    const val FOUR_ELEMENT_TWO_ERROR_CODE = 3102
    const val FOUR_ELEMENT_THREE_ERROR_CODE = 3103
    const val PAY_CODE_LOSE = 3201
}

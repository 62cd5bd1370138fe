package com.meltara.quickpush.base

/**
 * The gateway's answer to every call: success with data, or an error code and message.
 */
class BaseResult<T>(
        val success: Boolean,
        val errorCode: Int,
        val errorMsg: String,
        val data: T?
)

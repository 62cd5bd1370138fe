package com.meltara.quickpush.http.exception

/**
 * A failed call: its code and the message shown to the user.
 */
class ApiException(val code: Int, val displayMessage: String?, cause: Throwable?) : Exception(displayMessage, cause)

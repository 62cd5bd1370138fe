package com.meltara.quickpush.ui.auth.model.request

/**
 * Asks for an SMS code to mobile; type 3 = hardware unbind, 4 = business authorization.
 */
class PublicSmsCodeRequest(val mobile: String, val type: Int)

package com.meltara.quickpush.ui.auth.model.request

/**
 * The phone that gets the password-reset code.
 */
class ForgetSmsCodeRequest(val phone: String)

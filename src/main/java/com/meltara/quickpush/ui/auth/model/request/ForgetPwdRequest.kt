package com.meltara.quickpush.ui.auth.model.request

/**
 * A password reset: phone, the SMS code sent to it, and the MD5 of the new password.
 */
class ForgetPwdRequest(val phone: String, val smsCode: String, val newPassword: String)

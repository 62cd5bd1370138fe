package com.meltara.quickpush.ui.auth.model.request

/**
 * Account name and the MD5 of the password.
 */
class LoginRequest(val loginName: String, val password: String)

package com.meltara.quickpush.ui.auth.model.request

/**
 * Password change; both values are sent as the caller hashed them.
 */
class ChangePwdRequest(val oldPassword: String, val newPassword: String)

package com.meltara.quickpush.ui.auth.model.request

/**
 * The MD5 of the new password that replaces the quick account's initial one.
 */
class UpdateDefaultPwdRequest(val newPassword: String)

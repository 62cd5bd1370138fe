package com.meltara.quickpush.ui.auth.model.request

/**
 * The quick account's name and the MD5 of its password.
 */
class BindRequest(val loginName: String, val password: String)

package com.meltara.quickpush.ui.auth.model.bean

/**
 * A signed-in session: its token, the user, and whether this device still needs an SMS check or
 * the account still needs a quick account bound.
 */
class LoginBean(
        val token: String,
        val userId: String,
        val userName: String,
        val avatar: String,
        val userType: Int,
        val mobile: String,
        val needSmsVerify: Boolean,
        val quickBound: Boolean
)

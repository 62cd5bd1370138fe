package com.meltara.quickpush.ui.auth.model.bean

/**
 * The bound quick account: its user type, and 0 in isDefaultPwdModified while its initial
 * password is unchanged.
 */
class QuickPushLoginBean(
        val userType: Int?,
        val isDefaultPwdModified: Int
)

package com.meltara.quickpush.ui.auth.model.bean

/**
 * Logged-in user's profile; hasShowCommission / hasSuperSalesman are 1 (no) / 2 (yes) and may be absent.
 */
class UserBean(
        val realName: String,
        val mobile: String,
        val quickUsername: String,
        val departmentName: String,
        val companyName: String,
        val roleName: String,
        val agentName: String,
        val hiredDate: String,
        val hasShowCommission: Int?,
        val hasSuperSalesman: Int?,
        val avatar: String,
        val userType: Int
)

package com.meltara.quickpush.event

/**
 * 更新用户名称
 */
class UserNameEvent(val userName: String, val accountType: Int)

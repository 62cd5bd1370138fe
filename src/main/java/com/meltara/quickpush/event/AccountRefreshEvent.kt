package com.meltara.quickpush.event

/**
 * 更新账号界面
 * accountType  账号类型
 */
class AccountRefreshEvent(val accountType: Int)

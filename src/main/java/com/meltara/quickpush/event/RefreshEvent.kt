package com.meltara.quickpush.event

/**
 * 是否刷新列表
 */
class RefreshEvent(val enabled: Boolean)

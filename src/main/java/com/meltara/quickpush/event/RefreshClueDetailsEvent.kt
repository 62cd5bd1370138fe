package com.meltara.quickpush.event

/**
 * 是否刷新线索详情
 */
class RefreshClueDetailsEvent(val isRefresh: Boolean)

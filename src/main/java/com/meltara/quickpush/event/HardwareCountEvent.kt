package com.meltara.quickpush.event

/**
 * 是否刷新硬件设备数量
 */
class HardwareCountEvent(val isRefreshCount: Boolean)

package com.meltara.quickpush.event

/**
 * 刷新线索列表事件: isRefresh 是否刷新, type 线索类型 (some subscribers read it as clueType)
 */
class ClueRefreshEvent(val isRefresh: Boolean, val type: Int) {
    val clueType: Int get() = type
}

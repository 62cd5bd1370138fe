package com.meltara.quickpush.event

/**
 * 关闭线索信息
 */
class CloseClueDetailEvent(val isClose: Boolean)

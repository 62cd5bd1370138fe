package com.meltara.quickpush.ui.merchant.model.bean

/**
 * All withdrawal records of a merchant (no paging).
 */
class WithdrawRecordInfos(val list: List<WithdrawRecordBean>)

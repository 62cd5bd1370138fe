package com.meltara.quickpush.ui.merchant.model.bean

/**
 * The date range shown above the bounty list, both "yyyy-MM-dd".
 */
class SelectedTimeBean(val startTime: String, val endTime: String)

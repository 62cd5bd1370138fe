package com.meltara.quickpush.ui.clue.model.bean

/**
 * The latest operation-history entry of a clue: who did what, and when.
 */
class OperationHistoryInfoBean(
    val operator: String,
    val operateContent: String,
    val createTime: String
)

package com.meltara.quickpush.ui.clue.model.request

/**
 * One page of the caller's own clues; pcode/code filter by parent/sub category (-1 = any),
 * keyword searches, page starts at 1.
 */
class OneSelfClueListRequest(
    val pcode: Int,
    val code: Int,
    val keyword: String,
    val page: Int,
    val pageSize: Int
)

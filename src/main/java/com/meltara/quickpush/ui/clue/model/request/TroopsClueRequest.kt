package com.meltara.quickpush.ui.clue.model.request

/**
 * One page of the team's clues; pcode/code filter by category (-1 = any), ownerId by member
 * ("" = all), keyword searches, page starts at 1.
 */
class TroopsClueRequest(
    val pcode: Int,
    val code: Int,
    val ownerId: String,
    val keyword: String,
    val page: Int,
    val pageSize: Int
)

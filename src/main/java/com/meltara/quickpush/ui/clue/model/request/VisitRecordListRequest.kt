package com.meltara.quickpush.ui.clue.model.request

/**
 * One page of the visit records of clue clueId; note pageSize comes before page.
 */
class VisitRecordListRequest(val pageSize: Int, val page: Int, val clueId: String)

package com.meltara.quickpush.ui.clue.model.bean

/**
 * One visit record of a clue; the pictures are null when not taken.
 */
class VisitRecordBean(
    val visitor: String,
    val avatar: String,
    val visitTime: String,
    val visitType: String,
    val visitContent: String,
    val visitAddress: String,
    val visitPicOne: String?,
    val visitPicTwo: String?,
    val visitPicThree: String?
)

package com.meltara.quickpush.ui.clue.model.bean

/**
 * The latest visit shown in a clue's details; the pictures are null when not taken.
 */
class VisitRecordInfoBean(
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

package com.meltara.quickpush.ui.clue.model.bean

/**
 * The team board: clue and visit totals, and the same two counts per member in list.
 */
class MyTeamDetailBean(
    val clueTotalCount: Int,
    val visitRecordTotalCount: Int,
    val list: List<X>
) {

    /**
     * One member's row of the board.
     */
    class X(
        val ownerName: String,
        val clueCount: Int,
        val visitRecordCount: Int
    )
}

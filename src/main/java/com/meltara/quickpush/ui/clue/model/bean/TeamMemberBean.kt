package com.meltara.quickpush.ui.clue.model.bean

/**
 * One selectable entry of a filter popup (team member, or a status reused in this shape):
 * ownerId is the value, ownerName the text, isSelect the current choice.
 */
class TeamMemberBean(
    val ownerId: String,
    val ownerName: String,
    var isSelect: Boolean
) {

    /**
     * Same flag as isSelect, for callers that write it as `select`.
     */
    var select: Boolean
        @JvmName("getSelectFlag") get() = isSelect
        @JvmName("setSelectFlag") set(value) {
            isSelect = value
        }
}

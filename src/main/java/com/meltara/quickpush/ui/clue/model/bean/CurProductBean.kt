package com.meltara.quickpush.ui.clue.model.bean

/**
 * One row of the flattened product picker: a brand title (isTitle, index -1, no product) or a
 * product with index 0..2 for its column; listCount numbers the brand group from 1. selected is
 * the row's current pick state.
 */
class CurProductBean(
    val brandCode: String,
    val parentName: String,
    val name: String?,
    val productCode: String?,
    val isTitle: Boolean,
    val index: Int,
    val listCount: Int
) {
    var selected: Boolean = false
}

package com.meltara.quickpush.ui.store.model.bean

/**
 * State of one row of the category picker: type is the shown name, position the row index,
 * select the highlight (null = not known, style left as it is), code the sub category code
 * (null for parent rows).
 */
class CategoryRepository(
    val type: String?,
    val position: Int?,
    var select: Boolean? = null,
    val code: Int? = null
) {

    /**
     * Same value as select, for callers that ask isSelect().
     */
    fun isSelect(): Boolean? = select
}

package com.meltara.quickpush.binding

/**
 * Reads a nullable flag from a binding expression as a plain boolean (null is false).
 */
object BoolConverter {

    @JvmStatic
    fun convert(value: Boolean?): Boolean = value == true
}

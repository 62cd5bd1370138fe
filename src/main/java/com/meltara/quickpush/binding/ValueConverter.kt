/*
 * Exposes static JVM methods that forward each call unchanged to Converter, so generated bindings
 * can reach Converter's conversions under these names.
 */
package com.meltara.quickpush.binding

import com.meltara.quickpush.widge.view.calender.CalendarView

/**
 * Converter's conversions under the names some generated bindings call.
 */
object ValueConverter {

    /**
     * Null input is not checked here; Converter.numberToString decides what a null Int becomes.
     */
    @JvmStatic
    fun numberToString(value: Int?): String = Converter.numberToString(value)

    @JvmStatic
    fun stringToInteger(value: String?): Int? = Converter.integerToString(value)

    /**
     * maxMonth and maxRange pass through unchecked, and the result is whatever
     * Converter.setCalendarInfo returns.
     */
    @JvmStatic
    fun setCalendarInfo(view: CalendarView, maxMonth: Int, maxRange: Int) = Converter.setCalendarInfo(view, maxMonth, maxRange)
}

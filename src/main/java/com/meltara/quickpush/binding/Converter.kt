/*
 * Supplies data-binding conversions: a two-way pair between nullable integers and field text, and
 * an adapter passing two integers to a CalendarView.
 */
package com.meltara.quickpush.binding

import android.databinding.BindingAdapter
import android.databinding.InverseMethod
import com.meltara.quickpush.widge.view.calender.CalendarView

@SuppressWarnings("unused") // 用于xml属性赋值
object Converter {

    @JvmStatic
    @InverseMethod("integerToString")
    fun numberToString(value: Int?): String {
        // Null and -1 both show as an empty field, e.g. 5 gives "5" and -1 gives ""; empty text
        // reads back as null, not -1.
        return if (value != null && value != -1) value.toString() else ""
    }

    @JvmStatic
    fun integerToString(value: String?): Int? {
        // Text that is not a whole number reads back as null.
        return if (value != null && value != "") value.toIntOrNull() else null
    }


    /**
     * Both attributes must be set on the view in XML for this adapter to apply.
     */
    @BindingAdapter("setCalendarInfo","setMaxRangeCalendarInfo")
    @JvmStatic
    fun setCalendarInfo(view: CalendarView, maxMonth: Int, maxRange: Int) {
        view.setCalendarInfo(maxMonth, maxRange)
    }

}

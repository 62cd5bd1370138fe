package com.meltara.quickpush.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time text helpers.
 */
object TimeUtil {

    /** The current time in the given pattern, e.g. "yyyy-MM-dd". */
    fun getTimeMillisString(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())
}

package com.meltara.quickpush.widge.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Text whose parts can be coloured: append picks the first occurrence of a part in the text and
 * color colours the part picked.
 */
class MySpannableString(private val context: Context, text: CharSequence) : SpannableString(text) {

    private var start = 0
    private var end = 0

    fun append(part: String): MySpannableString {
        val from = toString().indexOf(part)
        start = if (from >= 0) from else 0
        end = if (from >= 0) from + part.length else 0
        return this
    }

    fun color(colorRes: Int): MySpannableString {
        if (end > start) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}

package com.meltara.quickpush.widge.view

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * Text in which chosen parts are coloured or made tappable: add (or setClickText / setPhone)
 * picks the next occurrence of a part, then color and onClick style it; the builder is the text.
 */
class ClickableTextBuilder(private val context: Context, text: CharSequence) : SpannableStringBuilder(text) {

    private var start = 0
    private var end = 0

    /** Picks the first occurrence of part after the part picked before (the whole text stays unpicked if absent). */
    fun add(part: String): ClickableTextBuilder {
        val from = indexOf(part, end).takeIf { it >= 0 } ?: indexOf(part, 0)
        if (from >= 0) {
            start = from
            end = from + part.length
        } else {
            start = 0
            end = 0
        }
        return this
    }

    fun setClickText(part: String): ClickableTextBuilder = add(part)

    fun setPhone(phone: String): ClickableTextBuilder = add(phone)

    fun color(colorRes: Int): ClickableTextBuilder {
        if (end > start) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun setTextColor(colorRes: Int): ClickableTextBuilder = color(colorRes)

    fun setColor(colorRes: Int): ClickableTextBuilder = color(colorRes)

    /** Makes the picked part run action when tapped in textView. */
    fun onClick(textView: TextView, action: () -> Unit): ClickableTextBuilder {
        if (end > start) {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action()

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
        return this
    }

    fun build(): ClickableTextBuilder = this

    private fun indexOf(part: String, from: Int): Int = toString().indexOf(part, from)
}

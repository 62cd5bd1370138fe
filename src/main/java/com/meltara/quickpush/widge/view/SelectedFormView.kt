/*
 * Shows one form row with a left label, a right value or hint, an optional arrow and an optional
 * bottom divider. The constructor inflates the row layout into this view and fills those parts
 * once from XML attributes, and the public setters then update the same children by id. The
 * divider flag is kept in a field because onDraw reads it on each pass.
 */
package com.meltara.quickpush.widge.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meltara.quickpush.R

class SelectedFormView(private val mContext: Context, attrs: AttributeSet?) : RelativeLayout(mContext, attrs) {
    private val mPaint = Paint()
    private var mBottomLine = false

    init {
        LayoutInflater.from(mContext).inflate(R.layout.selected_form_line_view, this, true)

        // Attributes are read only when the view is inflated from XML. With null attrs no text is
        // set and setWillNotDraw keeps its default, so onDraw never draws the bottom line.
        attrs?.let {
            val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SelectedFormView)
            initArrows(typedArray.getBoolean(4, false))
            mBottomLine = typedArray.getBoolean(0, false)
            findViewById<TextView>(R.id.selected_left_name).text = typedArray.getString(1)
            // Both the value and the hint are applied, and a missing attribute gives null, which
            // either setter ignores.
            setRightText(typedArray.getString(3))
            setRightHintText(typedArray.getString(2))
            typedArray.recycle()
            setWillNotDraw(false)
        }
    }

    fun setRightText(@StringRes resId: Int) {
        findViewById<TextView>(R.id.selected_right_text)?.setText(resId)
    }

    fun getRightText() = findViewById<TextView>(R.id.selected_right_text).text.toString()

    /**
     * A null value leaves the current text, visibility and color as they were, so passing null
     * does not clear the value.
     */
    fun setRightText(rightText: CharSequence?) {
        rightText?.let {
            findViewById<TextView>(R.id.selected_right_text)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.selected_right_text)?.text = it
            findViewById<TextView>(R.id.selected_right_text)?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
        }
    }

    fun setLeftText(@StringRes resId: Int) {
        findViewById<TextView>(R.id.selected_left_name)?.setText(resId)
    }

    fun setLeftText(msg:String) {
        findViewById<TextView>(R.id.selected_left_name)?.text =msg
    }

    fun setRightHintText(rightHintText: CharSequence?) {
        rightHintText?.let {
            findViewById<TextView>(R.id.selected_right_text)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.selected_right_text)?.hint = it
            findViewById<TextView>(R.id.selected_right_text)?.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_gray_bbb))
        }
    }

    fun initArrows(isShow: Boolean) {
        if (isShow) {
            findViewById<ImageView>(R.id.right_arrow).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the space the arrow takes up in the layout.
            findViewById<ImageView>(R.id.right_arrow).visibility = View.INVISIBLE
        }
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = ContextCompat.getColor(mContext, R.color.common_color_divider)
        mPaint.strokeWidth = 2f
        if (mBottomLine) {
            // The line runs from the left padding to the right edge at y equal to the view height,
            // so padding 16 on a 300x48 view draws from (16,48) to (300,48).
            canvas.drawLine(paddingLeft.toFloat(), measuredHeight.toFloat(), measuredWidth.toFloat(), measuredHeight.toFloat(), mPaint)
        }
    }
}

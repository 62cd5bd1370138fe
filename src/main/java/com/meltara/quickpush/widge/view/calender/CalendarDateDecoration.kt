/*
 * Draws decorations for a calendar grid in a RecyclerView: a thin divider under each cell and a
 * sticky group header pinned to the top. Group membership comes only from the callback's
 * getGroupId. A cell ends its group when the id seven positions later differs. Paints and sizes
 * are set once in init. RecyclerView calls onDraw before drawing children and onDrawOver after, so
 * the header covers the cells scrolling beneath it.
 */
package com.meltara.quickpush.widge.view.calender

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextPaint
import android.text.TextUtils
import android.view.View

import com.meltara.quickpush.R

class CalendarDateDecoration(val context: Context, private val mCallback: CalendarDateDecoration.ChooseCallback): RecyclerView.ItemDecoration() {

    private val paint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint()
    }
    private val textPaint: TextPaint by lazy(LazyThreadSafetyMode.NONE) {
        TextPaint()
    }
    private val dividerPaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint()
    }
    private var headerHeight:Int = 0
    private var textBaselineOffset:Float = 0f
    private var dividerHeight:Int = 0

    init {
        paint.color = ContextCompat.getColor(context, R.color.common_color_background)
        textPaint.isAntiAlias = true
        textPaint.textSize = sp2px(context, 14F).toFloat()
        textPaint.color = ContextCompat.getColor(context, R.color.common_color_333)
        textPaint.textAlign = Paint.Align.CENTER
        val fontMetrics = textPaint.fontMetrics
        headerHeight = dp2px(context, 32F)
        // This equals -(top + bottom) / 2, so adding it to a center y puts the glyph box's
        // midpoint there; with top -20 and bottom 6 the baseline sits 7px below center.
        textBaselineOffset = -(fontMetrics.top + (fontMetrics.bottom - fontMetrics.top) / 2)
        dividerPaint.color = ContextCompat.getColor(context, R.color.common_color_divider)
        dividerHeight = 2
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Reserves dividerHeight pixels under every item, which is the gap onDraw fills with
        // dividerPaint.
        outRect?.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val itemCount = parent?.childCount ?: return
        val adapter = parent.adapter
        (0 until itemCount).forEach { itemIndex ->
            val itemView = parent.getChildAt(itemIndex)
            val position = parent.getChildAdapterPosition(itemView)
            // view type 1 rows get no divider
            if (adapter!!.getItemViewType(position) == 1) {
                return@forEach
            }
            // Cells in the last row of their group get no divider, so the bottom divider of a
            // group is skipped.
            if (isLastInGroup(position)) {
                return@forEach
            }
            // The divider spans the parent's width inside its horizontal padding and fills the gap
            // reserved by getItemOffsets.
            val top = itemView.bottom.toFloat()
            val bottom = (itemView.bottom + dividerHeight).toFloat()
            val right = parent.width - parent.paddingRight
            val left = parent.paddingLeft
            c?.drawRect(left.toFloat(), top, right.toFloat(), bottom, dividerPaint)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val manager = parent?.layoutManager as GridLayoutManager
        val firstPosition = manager.findFirstVisibleItemPosition()
        if (firstPosition == -1) {
            return
        }
        // The label and the push-up offset both follow the first visible adapter position.
        val itemView = parent.findViewHolderForAdapterPosition(firstPosition)!!.itemView
        var isTranslate = false
        // when the first visible row ends its group, push the sticky header up as that row scrolls away
        if (isLastInGroup(firstPosition) && itemView.height + itemView.top < headerHeight) {
            c.save()
            isTranslate = true
            // With a header of 96px and a row at top -40 and 100px tall, the row's bottom is at
            // 60, so the header shifts up by 36 to end at that bottom.
            c.translate(0F, (itemView.height + itemView.top - headerHeight).toFloat())
        }
        val rectF = RectF(0F, parent.paddingTop.toFloat(), parent.right.toFloat(), (parent.paddingTop + headerHeight).toFloat())
        c.drawRect(rectF, paint)
        // The header shows the group id of the first visible cell.
        c.drawText(mCallback.getGroupId(firstPosition), rectF.centerX(), rectF.centerY() + textBaselineOffset, textPaint)
        if (isTranslate) {
            c.restore()
        }
    }

    private fun isLastInGroup(position:Int):Boolean {
        val currentGroupId = mCallback.getGroupId(position)
        // The id seven positions later is whatever the callback returns for that position.
        val nextGroupId  = mCallback.getGroupId(position + 7)

        return !TextUtils.equals(currentGroupId, nextGroupId)
    }

    interface ChooseCallback {
        fun  getGroupId(position: Int):String
    }

    private fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds positive values; 14sp at scaledDensity 3 gives 42.5,
        // stored as 42.
        return (spValue * fontScale + 0.5f).toInt()
    }

    private fun dp2px(context: Context, dpValue:Float):Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale  + 0.5f).toInt()
    }
}

/*
 * Shows a compact step with a position label, a name and a status icon, and reads its two texts
 * from the same styleable as StepSelectView. Unlike that view it keeps no state: setStepStyle
 * restyles the children directly on each call.
 */
package com.meltara.quickpush.widge.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meltara.quickpush.R

class StepSmallView(val mContext: Context, attrs: AttributeSet?) : LinearLayout(mContext, attrs) {

    init {
        LayoutInflater.from(mContext).inflate(R.layout.step_small_view_layout, this, true)
        attrs?.let {
            val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.StepSelectView)
            findViewById<TextView>(R.id.step_small_pos).text = typedArray.getString(3)
            findViewById<TextView>(R.id.step_small_name).text = typedArray.getString(2)
            typedArray.recycle()
        }
    }

    /**
     * -1-不可用 11-进行中 22-失败 33-成功
     */
    fun setStepStyle(type:Int) {
        if (type == -1) {
            findViewById<ImageView>(R.id.iv_step_small_status).setBackgroundResource(R.drawable.bg_step_unable)
            findViewById<TextView>(R.id.step_small_pos).visibility = TextView.VISIBLE
            findViewById<TextView>(R.id.step_small_name).setTextColor(ContextCompat.getColor(mContext, R.color.color_un_enable))
            return
        }

        // Every code other than -1 hides the position label and restores the normal name color.
        // For codes outside 33, 22 and 11 the icon keeps its previous background, so -1 followed
        // by 5 leaves the unavailable background with the position hidden.
        findViewById<TextView>(R.id.step_small_pos).visibility = TextView.GONE
        findViewById<TextView>(R.id.step_small_name).setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
        when (type) {
            33 -> {
                findViewById<ImageView>(R.id.iv_step_small_status).setBackgroundResource(R.mipmap.ic_open_success)
            }
            22 -> {
                findViewById<ImageView>(R.id.iv_step_small_status).setBackgroundResource(R.mipmap.ic_open_fail)
            }
            11 -> {
                findViewById<ImageView>(R.id.iv_step_small_status).setBackgroundResource(R.mipmap.ic_open_wait)
            }
            else -> {}
        }
    }

}

/*
 * Shows one step of a step indicator: a position label, a name, a step icon and a status icon. Two
 * flags read from XML, active and show-status, drive resetViewStyle, which setActive and
 * cleanActive call again. setDisable and setEnable change the colors and the enabled state.
 * setStepStyle records a status code that isStepOk and isStepIng read back.
 */
package com.meltara.quickpush.widge.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meltara.quickpush.R

class StepSelectView(val mContext: Context, attrs: AttributeSet?) : LinearLayout(mContext, attrs) {

    private var isActive = false
    private var isShowStatusIv = false

    private var typeStatus:Int = -1

    init {
        LayoutInflater.from(mContext).inflate(R.layout.step_select_view_layout, this, true)
        attrs?.let {
            val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.StepSelectView)
            findViewById<TextView>(R.id.tv_step_position).text = typedArray.getString(3)
            findViewById<TextView>(R.id.tv_step_name).text = typedArray.getString(2)
            isActive = typedArray.getBoolean(1, false)
            // When the attribute is absent the status icon is shown, while active defaults to
            // false.
            isShowStatusIv = typedArray.getBoolean(0, true)
            resetViewStyle()
            typedArray.recycle()
        }
    }

    private fun resetViewStyle() {
        // The step icon is only refreshed while the view is enabled
        if (this.isEnabled) {
            if (isActive) {
                findViewById<ImageView>(R.id.iv_step).setBackgroundResource(R.mipmap.ic_step_select)
            } else {
                findViewById<ImageView>(R.id.iv_step).setBackgroundResource(R.mipmap.ic_step_un_select)
            }
        }

        if (isShowStatusIv) {
            findViewById<ImageView>(R.id.iv_step_status).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_step_status).visibility = View.GONE
        }
    }

    fun setActive() {
        isActive = true
        resetViewStyle()
    }

    fun cleanActive() {
        isActive = false
        resetViewStyle()
    }

    fun setDisable() {
        findViewById<TextView>(R.id.tv_step_name).setTextColor(ContextCompat.getColor(mContext, R.color.color_un_enable))
        findViewById<TextView>(R.id.tv_step_position).setTextColor(ContextCompat.getColor(mContext, R.color.white))
        // The disabled icon is set here directly because resetViewStyle skips the step icon once
        // isEnabled is false, so calling setActive or cleanActive on a disabled step keeps this
        // image.
        findViewById<ImageView>(R.id.iv_step).setBackgroundResource(R.mipmap.ic_step_unable)
        isEnabled = false
    }

    fun setEnable() {
        findViewById<TextView>(R.id.tv_step_name).setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
        findViewById<TextView>(R.id.tv_step_position).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        // The step icon is not restored here. It keeps the disabled image until setActive or
        // cleanActive runs again after this call.
        isEnabled = true
    }

    /**
     * -1-无状态 11-进行中 22-失败 33-成功
     */
    fun setStepStyle(type:Int) {
        // The code is stored even when it matches no branch, so an unknown value such as 44 leaves
        // the icon unchanged but makes both isStepOk and isStepIng return false.
        typeStatus = type
        when (type) {
            33 -> {
                findViewById<ImageView>(R.id.iv_step_status).setBackgroundResource(R.mipmap.ic_open_success)
            }
            22 -> {
                findViewById<ImageView>(R.id.iv_step_status).setBackgroundResource(R.mipmap.ic_open_fail)
            }
            11 -> {
                findViewById<ImageView>(R.id.iv_step_status).setBackgroundResource(R.mipmap.ic_open_wait)
            }
            -1 -> {
                // Resource id 0 removes the background image.
                findViewById<ImageView>(R.id.iv_step_status).setBackgroundResource(0)
            }
            else -> {}
        }
    }

    fun isStepOk():Boolean {
        return typeStatus == 33
    }

    fun isStepIng():Boolean {
        return typeStatus == 11
    }

}

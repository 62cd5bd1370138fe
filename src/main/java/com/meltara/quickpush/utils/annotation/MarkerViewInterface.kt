/*
 * Declares how a chart marker gets positioned from a tapped highlight.
 */
package com.meltara.quickpush.utils.annotation

import com.github.mikephil.charting.highlight.Highlight

/**
 * 点击图标显示悬浮的接口
 * */
interface MarkerViewInterface {

    fun setXPosition(highlight: Highlight)

}

/*
 * Switches the status bar icons between dark and light for an Activity by setting or clearing one
 * system UI flag on the window's decor view.
 */
package com.meltara.quickpush.utils

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * 设置状态栏icon为深色和白色
 */
inline fun <T : Activity> T.setDarkStatusIcon(dark: Boolean) {
    // The light-status-bar flag needs API 23; on older versions nothing is changed.
    if (Build.VERSION.SDK_INT >= 23) {
        window.decorView?.run {
            systemUiVisibility = if (dark) {                    //状态栏图标设为深色
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {                                                //状态栏图标恢复为浅色
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

    }
}

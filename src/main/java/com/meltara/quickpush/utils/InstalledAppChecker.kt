package com.meltara.quickpush.utils

import android.content.pm.PackageManager
import com.meltara.quickpush.App

/**
 * Whether the map apps the app can hand a route to are installed.
 */
object InstalledAppChecker {

    fun isAmapInstalled(): Boolean = isInstalled("com.autonavi.minimap")

    fun isBaiduMapInstalled(): Boolean = isInstalled("com.baidu.BaiduMap")

    private fun isInstalled(packageName: String): Boolean = try {
        App.context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

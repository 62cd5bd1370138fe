package com.meltara.quickpush.utils

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * One AMap location client for the app: finds where the device is (once, with address) and tells
 * the listener.
 */
object LocationHelper {

    private var client: AMapLocationClient? = null
    private var listener: AMapLocationListener? = null

    fun startLocation(context: Context, listener: AMapLocationListener) {
        val locationClient = client ?: AMapLocationClient(context.applicationContext).also {
            it.setLocationOption(AMapLocationClientOption()
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    .setOnceLocation(true)
                    .setNeedAddress(true))
            client = it
        }
        this.listener?.let { locationClient.unRegisterLocationListener(it) }
        this.listener = listener
        locationClient.setLocationListener(listener)
        locationClient.startLocation()
    }

    fun stopLocation() {
        client?.stopLocation()
    }

    /** Stops and releases the client; the next startLocation makes a new one. */
    fun destroyLocation() {
        client?.onDestroy()
        client = null
        listener = null
    }
}

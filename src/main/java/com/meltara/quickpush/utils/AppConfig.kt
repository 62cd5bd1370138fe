package com.meltara.quickpush.utils

/**
 * Where the app's servers are, and the intent keys shared by the photo screens. The gateway and H5
 * host are settings (system properties quickpush.gateway and quickpush.h5host), pointed at this
 * machine by default.
 */
class AppConfig private constructor() {

    fun getGatewayUrl(): String = gatewayUrl

    val h5Host: String get() = getH5Host()

    /** The base of the public-IP lookup (GET ip), served by the gateway's host. */
    val outNetIpUrl: String get() = gatewayUrl.substring(0, gatewayUrl.indexOf('/', gatewayUrl.indexOf("://") + "://".length) + 1)

    object ExtraKeys {
        const val extraTakeImageType = "extra_take_image_type"
        const val extraImagePath = "extra_image_path"
        const val extraTakeImageViewId = "extra_take_image_view_id"
    }

    companion object {
        @JvmField
        val instance = AppConfig()

        val gatewayUrl: String get() = System.getProperty("quickpush.gateway", "http://127.0.0.1:8088/gateway/")!!

        fun getH5Host(): String = System.getProperty("quickpush.h5host", instance.outNetIpUrl + "h5")!!
    }
}

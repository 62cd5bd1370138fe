package com.meltara.quickpush.ui.schoolHardware.model.request

/**
 * Asks for the Wi-Fi QR code of network wifiName with password wifiPassword for device brand.
 */
class WifiQrRequest(val wifiName: String, val wifiPassword: String, val brand: Int)

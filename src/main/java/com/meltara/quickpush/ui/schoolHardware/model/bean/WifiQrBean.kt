/*
 * Holds one QR code string as its only, read-only field.
 */
package com.meltara.quickpush.ui.schoolHardware.model.bean

class WifiQrBean(
    val qrcodeStr: String
)

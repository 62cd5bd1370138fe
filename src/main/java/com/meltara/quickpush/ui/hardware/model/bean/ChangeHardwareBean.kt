package com.meltara.quickpush.ui.hardware.model.bean

/**
 * Result of a device change: empty qrCodeContent means done, otherwise the QR code to bind
 * the new device on the open platform.
 */
class ChangeHardwareBean(val qrCodeContent: String)

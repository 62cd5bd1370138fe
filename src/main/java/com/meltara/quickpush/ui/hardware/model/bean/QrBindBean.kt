package com.meltara.quickpush.ui.hardware.model.bean

/**
 * Open-platform bind state of a device after its QR code was shown (no reader in the tree yet).
 */
class QrBindBean(val bindStatus: Int)

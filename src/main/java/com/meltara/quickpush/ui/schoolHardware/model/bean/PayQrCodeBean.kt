package com.meltara.quickpush.ui.schoolHardware.model.bean

/**
 * The pay-parameter QR code string for one device brand, as received (no reader in the tree yet).
 */
class PayQrCodeBean(val qrcodeStr: String)

package com.meltara.quickpush.ui.merchant.model.bean

/**
 * Answer of the Alipay operation-authorization QR query: the name of the app that scans it and the
 * page showing the QR code.
 */
class AlipayOperationAuthBean(val appName: String, val qrCodeUrl: String)

package com.meltara.quickpush.ui.scan.model.bean

/**
 * What a scanned code is: qrCodeType 1 hardware, 2 store code, with the code normalised by the server.
 */
class GetScanInfoBean(
    val qrCodeStr: String,
    val qrCodeType: Int
)

package com.meltara.quickpush.ui.open.model.bean

/**
 * ID card recognition; the client adds the image address and ocrType (1 front, 2 back).
 */
class OcrSfzBean(
    var imageUrl: String,
    val name: String = "",
    val num: String = "",
    var ocrType: Int = 0
)

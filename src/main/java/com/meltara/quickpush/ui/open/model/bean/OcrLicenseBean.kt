package com.meltara.quickpush.ui.open.model.bean

/**
 * Business licence recognition; url is the uploaded image set by the client, validPeriod "2999-12-31" means long-term.
 */
class OcrLicenseBean(
    var url: String,
    val name: String = "",
    val regNum: String = "",
    val establishDate: String = "",
    val validPeriod: String = ""
)

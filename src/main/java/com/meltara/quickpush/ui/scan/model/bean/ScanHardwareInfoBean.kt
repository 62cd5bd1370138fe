package com.meltara.quickpush.ui.scan.model.bean

import java.io.Serializable

/**
 * Scanned device handed to the bind screen through an Intent extra.
 */
class ScanHardwareInfoBean(
    val systemSn: String,
    val equipmentName: String,
    val equipmentModel: String,
    val equipmentPic: String
) : Serializable

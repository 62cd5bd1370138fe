package com.meltara.quickpush.ui.open.model.request

/**
 * Asks for a signed upload address for one object name (file MD5 plus ".jpg").
 */
class OssRequest(
    val fileName: String
)

package com.meltara.quickpush.ui.open.model.bean

/**
 * Signed upload address; the public image address is this URL without its query string.
 */
class OssUrlBean(
    val uploadUrl: String
)

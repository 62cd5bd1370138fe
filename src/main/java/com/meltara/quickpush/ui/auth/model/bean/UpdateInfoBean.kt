package com.meltara.quickpush.ui.auth.model.bean

/**
 * App-update check result; forceUpdate is 1 (optional) or 2 (forced), hasUpdate tells whether a newer version exists.
 */
class UpdateInfoBean(
        val version: String,
        val content: String,
        val apkUrl: String,
        val forceUpdate: Int,
        val hasUpdate: Boolean
)

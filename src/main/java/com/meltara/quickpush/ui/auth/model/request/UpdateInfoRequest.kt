package com.meltara.quickpush.ui.auth.model.request

/**
 * App-update check for the installed version; platform defaults to "Android".
 */
class UpdateInfoRequest(val versionName: String, val versionCode: Int, val platform: String = "Android")

package com.meltara.quickpush.ui.main.model.request

/**
 * One sign-in's record: the device, its model and app version, and the public address filled in
 * just before upload.
 */
class LoginLogRequest(val deviceId: String, val model: String, val appVersion: String) {
    var ip: String = ""
}

package com.meltara.quickpush.base

/**
 * The envelope CommonRequestHandler builds around every POST; its JSON (in this field order) is
 * what the sign is computed over.
 */
class BaseRequest {
    var appid: String = "quickpush-android"
    var token: String? = null
    var deviceId: String = ""
    var method: String = ""
    var version: String = "1.0"
    var content: String = ""
}

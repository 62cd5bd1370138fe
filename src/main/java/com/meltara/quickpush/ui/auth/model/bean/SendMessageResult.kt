package com.meltara.quickpush.ui.auth.model.bean

/**
 * A sent SMS code: the phone it went to and how long it stays valid.
 */
class SendMessageResult(
        val phone: String,
        val expireSeconds: Int
)

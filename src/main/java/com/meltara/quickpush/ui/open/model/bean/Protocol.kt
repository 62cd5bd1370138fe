package com.meltara.quickpush.ui.open.model.bean

/**
 * One agreement link: its title and the page it opens.
 */
class Protocol(
    val protocolTitle: String,
    val protocolUrl: String
)

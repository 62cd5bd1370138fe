package com.meltara.quickpush.ui.open.model.request

/**
 * Creates a merchant for a verified phone; clueId is null (and omitted) when not opened from a clue.
 */
class CreateRequest(
    val phone: String,
    val name: String,
    val clueId: String?
)

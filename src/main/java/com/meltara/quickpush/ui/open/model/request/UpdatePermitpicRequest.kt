package com.meltara.quickpush.ui.open.model.request

/**
 * Re-uploaded permit or card picture of a merchant (no caller in the tree yet; fields from the API notes).
 */
class UpdatePermitpicRequest(
    val merchantId: Int,
    val picUrl: String
)

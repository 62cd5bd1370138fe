package com.meltara.quickpush.ui.open.model.request

/**
 * Asks for the identity review state of a user; accountType 1 person, 2 enterprise.
 */
class IdentityStatusRequest(
    val userId: Int,
    val accountType: Int
)

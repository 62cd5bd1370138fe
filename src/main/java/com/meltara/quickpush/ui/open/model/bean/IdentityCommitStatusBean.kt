package com.meltara.quickpush.ui.open.model.bean

/**
 * Identity status after a commit (1 reviewing, 2 passed, 3 rejected); failMsg may be absent.
 */
class IdentityCommitStatusBean(
    val identityStatus: Int,
    val failMsg: String?
)

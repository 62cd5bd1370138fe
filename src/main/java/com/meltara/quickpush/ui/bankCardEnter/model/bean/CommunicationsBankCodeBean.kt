package com.meltara.quickpush.ui.bankCardEnter.model.bean

/**
 * Result of checking a branch line number (no reader in the tree yet; fields from the API notes).
 */
class CommunicationsBankCodeBean(
    val valid: Boolean,
    val branchBankName: String
)

package com.meltara.quickpush.ui.open.model.bean

/**
 * Onboarding progress of a merchant (no reader in the tree yet; fields from the API notes).
 */
class OpenStepBean(
    val accountType: Int,
    val userId: Int,
    val storeId: Int,
    val identityStatus: Int,
    val bindCardStatus: Int,
    val storeStatus: Int,
    val stepStatus: Int,
    val hasBankInfo: Boolean
)

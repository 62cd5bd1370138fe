package com.meltara.quickpush.ui.open.model.bean

/**
 * Saved identity data and its review status; licence fields apply to enterprise accounts only.
 */
class IdentityQueryStatusBean(
    val identityStatus: Int,
    val identityFailMessage: String,
    val realName: String,
    val idCardNo: String,
    val idCardFrontPic: String,
    val idCardBackPic: String,
    val companyName: String,
    val licenseNo: String,
    val licensePic: String,
    val licensePermanent: Int,
    val licenseBeginDate: String,
    val licenseEndDate: String
)

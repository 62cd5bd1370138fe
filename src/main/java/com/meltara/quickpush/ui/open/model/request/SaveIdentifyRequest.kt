package com.meltara.quickpush.ui.open.model.request

/**
 * Identity form; the licence and company fields are only sent for enterprise accounts (null ones are omitted).
 */
class SaveIdentifyRequest(
    val userId: Int,
    val accountType: Int,
    val idCardFrontPic: String,
    val idCardBackPic: String,
    val idCardNo: String,
    val realName: String,
    val licensePic: String? = null,
    val licenseNo: String? = null,
    val licensePermanent: Int? = null,
    val licenseBeginDate: String? = null,
    val licenseEndDate: String? = null,
    val companyName: String? = null
)

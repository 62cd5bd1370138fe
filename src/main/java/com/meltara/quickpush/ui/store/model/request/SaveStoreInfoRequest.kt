package com.meltara.quickpush.ui.store.model.request

import com.meltara.quickpush.ui.open.model.bean.OcrLicenseBean

/**
 * Saves the store step of merchant onboarding (submitType says whether the form is complete).
 * The 40 positional parameters are the wire contract; latitude comes before longitude here.
 * licensePermanent is the licence selector value as is, legalPermanent is 1 for a long-term ID
 * card, settlementType 1 corporate / 2 personal.
 */
class SaveStoreInfoRequest(
    val merchantId: Int?,
    val storeId: Int?,
    val submitType: Int,
    val storeName: String,
    val storeAddress: String,
    val latitude: String?,
    val longitude: String?,
    val province: String?,
    val city: String?,
    val area: String?,
    val tel: String,
    val storeType: Int?,
    val doorHeaderPic: String,
    val cashRegisterPic: String,
    val environmentPic: String,
    val companyName: String,
    val openCompanyAccount: Int,
    val licensePic: String,
    val licenseNo: String,
    val licensePermanent: Int,
    val licenseBeginDate: String,
    val licenseEndDate: String,
    val proofLetterPic: String,
    val handHeldIdcardPic: String,
    val operatingLicensePic: String,
    val otherPic1: String?,
    val otherPic2: String?,
    val otherPic3: String?,
    val remarks: String,
    val ocrLicenseBean: OcrLicenseBean?,
    val licenseHolderName: String,
    val legalIdCardFrontPhoto: String,
    val legalIdCardBackPhoto: String,
    val unincorporatedPhoto: String,
    val legalName: String,
    val legalNum: String,
    val legalBeginDate: String,
    val legalEndDate: String,
    val legalPermanent: Int,
    val settlementType: Int?
)

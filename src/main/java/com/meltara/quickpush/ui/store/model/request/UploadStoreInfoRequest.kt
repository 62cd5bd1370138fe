package com.meltara.quickpush.ui.store.model.request

import com.meltara.quickpush.ui.open.model.bean.OcrLicenseBean

/**
 * Submits a store for review (storeId 0 = new store). The 39 positional parameters are the wire
 * contract; longitude comes before latitude here, the reverse of SaveStoreInfoRequest.
 * district is the city when the region has no district; legalPermanent is 1 for a long-term ID
 * card.
 */
class UploadStoreInfoRequest(
    val merchantId: Int,
    val storeId: Int,
    val storeName: String,
    val storeAddress: String,
    val longitude: String?,
    val latitude: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val tel: String,
    val storeType: Int,
    val doorHeaderPic: String,
    val cashRegisterPic: String,
    val environmentPic: String,
    val companyName: String,
    val licenseType: Int,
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
    val accountType: Int?
)

package com.meltara.quickpush.ui.store.model.bean

/**
 * The full data of one store as saved or submitted: address, category, pictures, licence
 * (licenseType 1 = business licence), legal person and settlement (1 corporate, 2 personal).
 * licensePermanent 1 = dated licence (else long-term); legalPermanent 0 = dated ID card (else
 * long-term); storeStatus 1 auditing, 2 open, 3 rejected, 4 closed.
 */
class StoreInfoBean(
    val storeName: String,
    val storeAddress: String,
    val provinceName: String,
    val cityName: String,
    val areaName: String,
    val tel: String,
    val latitude: String?,
    val longitude: String?,
    val storeType: Int,
    val catName: String,
    val brandName: String,
    val businessTime: String,
    val createTime: String,
    val storeStatus: Int,
    val auditStatus: String,
    val objection: String,
    val remarks: String?,
    val doorHeaderPic: String,
    val cashRegisterPic: String,
    val environmentPic: String,
    val licenseType: Int,
    val companyName: String,
    val licensePic: String,
    val licenseNo: String,
    val licenseHolderName: String,
    val licensePermanent: Int,
    val licenseBeginDate: String,
    val licenseEndDate: String,
    val legalName: String,
    val legalNum: String,
    val legalIdCardFrontPhoto: String,
    val legalIdCardBackPhoto: String,
    val legalPermanent: Int,
    val legalBeginDate: String,
    val legalEndDate: String,
    val handHeldIdcardPic: String?,
    val proofLetterPic: String?,
    val operatingLicensePic: String?,
    val unincorporatedPhoto: String?,
    val otherPic1: String?,
    val otherPic2: String?,
    val otherPic3: String?,
    val settlementType: Int?
) {

    /**
     * Text of storeStatus; empty for an unknown status.
     */
    val storeStatusText: String
        get() = when (storeStatus) {
            1 -> "审核中"
            2 -> "已开通"
            3 -> "已驳回"
            4 -> "已关店"
            else -> ""
        }
}

package com.meltara.quickpush.ui.open.model.bean

/**
 * Bound-card record of a merchant; bindCardStatus 1 bound, 2 verifying, 3 failed, other values not bound.
 */
class BankInfoBean(
    val bindCardStatus: Int,
    val bindFailMsg: String?,
    val accountType: Int,
    val bankCardHolder: String,
    val bankCardMobile: String,
    val bankCardNo: String,
    val bankCardPic: String,
    val bankCode: String,
    val bankName: String,
    val isHandWriteBranch: Int,
    val branchBankCode: String,
    val branchBankName: String,
    val branchBankProvinceCode: String,
    val branchBankProvinceName: String,
    val branchBankCityCode: String,
    val branchBankCityName: String,
    val branchBankAreaCode: String,
    val branchBankAreaName: String
)

package com.meltara.quickpush.ui.bankCardEnter.model.request

import android.databinding.BaseObservable
import java.io.Serializable

/**
 * Settlement form of one merchant, loaded from and sent to the server and bound two-way; merchantType, threeDocIntoOne and isLegalSettlement notify binding ids 13, 20, 21; isHandWriteBranch the whole form (0).
 */
class BankCardEnterRequest : BaseObservable(), Serializable {

    var merchantId: Int = 0

    /** 0 not open, 1 auditing, 2 to sign, 3 audit failed, 4 open, 5 sign failed, 6 frozen, 7 closed. */
    var settleStatus: Int? = null

    /** 1 the charge person's phone still has to be verified, 2 verified. */
    var chargePersonPhoneVerify: Int = 0

    var chargePerson: String? = null
    var chargePersonPhone: String? = null

    /** 1 micro merchant (no licence), 2 enterprise, 3 individual business. */
    var merchantType: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    var licenseName: String? = null
    var licenseNo: String? = null
    var licensePic: String? = null
    var licensePermanent: Int = 0
    var licenseExpiryDate: String? = null

    /** 1 three-in-one licence (no separate organisation code), 2 not. */
    var threeDocIntoOne: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    var orgCode: String? = null
    var orgCodePermanent: Int = 0
    var orgCodeExpiryDate: String? = null
    var registeredCapital: String? = null
    var legalName: String? = null
    var legalIdcardNo: String? = null
    var legalIdcardFrontPic: String? = null
    var legalIdcardBackPic: String? = null
    var handHeldIdcardPic: String? = null

    /** 2 shows the card holder part of the form; other values hide it. */
    @get:JvmName("getIsLegalSettlement")
    @set:JvmName("setIsLegalSettlement")
    var isLegalSettlement: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }

    var legalSettlement: String? = null
    var bankName: String? = null
    var bankCardNo: String? = null
    var branchBankCode: String? = null
    var branchBankName: String? = null
    var branchBankProvinceName: String? = null
    var branchBankCityName: String? = null

    /** 2 the branch line number is typed by hand, other values a branch is picked. */
    @get:JvmName("getIsHandWriteBranch")
    @set:JvmName("setIsHandWriteBranch")
    var isHandWriteBranch: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(0)
        }

    var provinceName: String? = null
    var cityName: String? = null
    var catName: String? = null
    var feeRate: String = ""
    var termNum: Int? = null
    var printNum: Int? = null
    var leaseAgreementPic: String? = null
    var manageLocationEvidencePic: String? = null
    var allinpaySettleFailMsg: String? = null

    /**
     * Merchant type as text.
     */
    fun getMerchantTypeString(): String {
        return when (merchantType) {
            1 -> "小微商户"
            2 -> "企业"
            3 -> "个体工商户"
            else -> ""
        }
    }

    /**
     * Whether the licence is three-in-one, as text.
     */
    fun getThreeDocIntoOneString(): String {
        return when (threeDocIntoOne) {
            1 -> "是"
            2 -> "否"
            else -> ""
        }
    }

    /**
     * The audit failure notice and its buttons are shown only for a failed audit (status 3) that
     * came back with a reason.
     */
    fun isShowMoreBtn(): Boolean {
        return settleStatus == 3 && !allinpaySettleFailMsg.isNullOrEmpty()
    }
}

package com.meltara.quickpush.ui.bankCardEnter.model.bean

/**
 * One store to activate; acitiveStatus 1 inactive, 2 failed, 3 activating, 4 active.
 */
class StoreActivationListInfo(
    val storeId: Int,
    val merchantId: Int,
    val storeName: String,
    val acitiveStatus: Int,
    val allinpayErrorMsg: String?,
    val activatingMsg: String?
)

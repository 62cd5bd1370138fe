package com.meltara.quickpush.ui.scan.model.bean

import java.io.Serializable

/**
 * Binding state of a scanned store code, also returned as an Intent extra; isBind 1 means the code is free, ownRun 1 agent store, 2 own-run.
 */
class StoreCodeBindInfoBean(
    val isBind: Int,
    val isOwn: Int,
    val ownRun: Int?,
    val storeId: Int,
    val merchantId: Int,
    val accountType: Int,
    val storeStatus: Int?,
    val storeName: String,
    val storeNameString: String,
    val bdm: String,
    val phone: String,
    val openAccountTime: String
) : Serializable {

    /**
     * Label of the BDM row, shown only for agent stores (ownRun 1).
     */
    fun setBdName(): String {
        return if (ownRun == 1) "所属BDM" else ""
    }

    /**
     * Label of the phone row: the BDM's phone for agent stores, the store's phone otherwise.
     */
    fun setPhoneName(): String {
        return if (ownRun == 1) "BDM电话" else "联系电话"
    }

    /**
     * Sentence explaining why the code cannot be bound here.
     */
    fun setDescriptionName(): String {
        return if (ownRun == 1) {
            "该门店码已绑定其他服务商的门店，如需更换请联系所属BDM"
        } else {
            "该门店码已绑定其他门店，如需更换请联系客服"
        }
    }
}

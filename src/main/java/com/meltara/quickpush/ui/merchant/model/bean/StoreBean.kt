package com.meltara.quickpush.ui.merchant.model.bean

/**
 * One store of a merchant; storeStatus 1 auditing, 2 open, 3 rejected, 4 closed; isOnline other than 1 shows the online hint.
 */
class StoreBean(
        val storeId: Int,
        val storeName: String,
        val storeAddress: String,
        val areaName: String,
        val tel: String,
        val userName: String,
        val createTime: String,
        val storeStatus: Int,
        val isOnline: Int?
)

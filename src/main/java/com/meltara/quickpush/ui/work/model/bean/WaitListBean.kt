package com.meltara.quickpush.ui.work.model.bean

/**
 * One page of stores (workbench tabs, or a merchant's other stores).
 */
class WaitListBean(val list: List<X>) {

    /**
     * One store; storeStatus 1 auditing / 2 open / 3 rejected / 4 closed, enterRefuseType 2 identity / 3 bank card rejected, isOnline other than 1 shows the online hint.
     */
    class X(
            val storeId: Int,
            val merchantId: Int,
            val accountType: Int,
            val storeName: String,
            val storeAddress: String,
            val areaName: String,
            val tel: String,
            val userName: String,
            val createTime: String,
            val storeStatus: Int,
            val enterRefuseType: Int,
            val isOnline: Int?
    )
}

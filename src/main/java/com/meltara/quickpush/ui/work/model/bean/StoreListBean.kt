package com.meltara.quickpush.ui.work.model.bean

/**
 * One page of unsubmitted merchants.
 */
class StoreListBean(val list: List<X>) {

    /**
     * One merchant; identityStatus 1 reviewing / 2 passed / 3 rejected, bindCardStatus 1 bound / 2 verifying / 3-4 failed, storeStatus 1 auditing / 2 open / 3-4 rejected or closed.
     */
    class X(
            val merchantId: Int,
            val accountType: Int,
            val userName: String,
            val createTime: String,
            val identityStatus: Int,
            val bindCardStatus: Int,
            val storeStatus: Int
    )
}

package com.meltara.quickpush.ui.scan.model.bean

/**
 * One page of stores a device can be bound to; list may be null or empty.
 */
class SelectStoreListBean(
    val list: List<SelectStore>?
) {
    /**
     * One store row; distance is preformatted text.
     */
    class SelectStore(
        val storeId: Int,
        val merchantId: Int,
        val storeName: String,
        val userName: String,
        val storeAddress: String,
        val areaName: String,
        val tel: String,
        val createTime: String,
        val distance: String
    )
}

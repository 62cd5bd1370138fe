package com.meltara.quickpush.ui.merchant.model.bean

/**
 * The merchant's Alipay sub-merchant ids (smid) with their operation-authorization state.
 */
class AntShopSmidListBean(val list: List<AntShopSmidBean>) {

    /**
     * One smid; bizStatus 1 unauthorized, 2 authorizing, anything else authorized.
     */
    class AntShopSmidBean(val smid: String, val bizStatus: Int)
}

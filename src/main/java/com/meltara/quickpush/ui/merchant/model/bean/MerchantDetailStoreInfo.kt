package com.meltara.quickpush.ui.merchant.model.bean

/**
 * The merchant's stores, one StoreBean per row of the merchant-detail store tab.
 */
class MerchantDetailStoreInfo(val list: List<StoreBean>)

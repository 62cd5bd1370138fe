package com.meltara.quickpush.ui.store.model.bean

/**
 * One page of Alipay shops for an IoT device.
 */
class IotBindChooseStoreListBean(val shopList: List<IotBindChooseStoreBean>)

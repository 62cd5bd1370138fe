package com.meltara.quickpush.ui.store.model.bean

import java.io.Serializable

/**
 * One Alipay shop an IoT device can be bound to; Serializable because the picker returns it in an
 * Intent.
 */
class IotBindChooseStoreBean(
    val shopId: String,
    val shopName: String,
    val address: String,
    val smid: String,
    val pid: String
) : Serializable

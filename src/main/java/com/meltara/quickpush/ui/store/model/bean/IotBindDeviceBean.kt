package com.meltara.quickpush.ui.store.model.bean

/**
 * Result of an IoT bind: syncStatus true = bound; otherwise needQueryShop 1 asks the user to pick
 * a shop, and errorMsg says what went wrong.
 */
class IotBindDeviceBean(
    val syncStatus: Boolean,
    val needQueryShop: Int,
    val errorMsg: String
)

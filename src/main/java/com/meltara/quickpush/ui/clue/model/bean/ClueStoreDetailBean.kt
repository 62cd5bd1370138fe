package com.meltara.quickpush.ui.clue.model.bean

import java.io.Serializable

/**
 * The store data of one clue; Serializable because it is handed to the edit screen in an Intent.
 * useCompFlag 1 = no contact list shown; latitude/longitude are numeric strings.
 */
class ClueStoreDetailBean(
    val name: String,
    val storeAddress: String,
    val provinceName: String,
    val cityName: String,
    val areaName: String,
    val latitude: String?,
    val longitude: String?,
    val doorHeaderPic: String,
    val remark: String,
    val useCompFlag: Int,
    val contactInfoList: List<ContactBean>?,
    val competeInfoList: List<ProductsDetailBean>?
) : Serializable

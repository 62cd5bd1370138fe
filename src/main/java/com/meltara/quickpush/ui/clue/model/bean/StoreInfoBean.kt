package com.meltara.quickpush.ui.clue.model.bean

/**
 * Store part of a clue's details; latitude/longitude are numeric strings.
 */
class StoreInfoBean(
    val storeName: String,
    val storeAddress: String,
    val provinceName: String,
    val cityName: String,
    val areaName: String,
    val latitude: String,
    val longitude: String,
    val contactInfoList: List<ContactBean>
)

package com.meltara.quickpush.ui.clue.model.request

import com.meltara.quickpush.ui.clue.model.bean.ContactBean

/**
 * New store data for clue clueId (no caller in the tree yet; same fields as AddClueRequest).
 */
class UpdateClueStoreRequest(
    val clueId: String,
    val storeName: String,
    val pcode: Int,
    val code: Int,
    val storeAddress: String,
    val provinceCode: String,
    val provinceName: String,
    val cityCode: String,
    val cityName: String,
    val areaCode: String,
    val areaName: String,
    val latitude: String,
    val longitude: String,
    val useCompFlag: Int,
    val doorHeaderPic: String = "",
    val remark: String = "",
    val contactInfoList: List<ContactBean> = emptyList(),
    val productCodeList: List<String> = emptyList()
)

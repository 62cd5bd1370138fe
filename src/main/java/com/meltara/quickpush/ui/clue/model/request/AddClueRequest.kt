package com.meltara.quickpush.ui.clue.model.request

import com.meltara.quickpush.ui.clue.model.bean.ContactBean

/**
 * A new clue store (no caller in the tree yet; fields mirror ClueStoreDetailBean): category
 * pcode/code, address with region codes and names, coordinates as strings, door picture, remark,
 * contacts and the codes of the competing products it uses.
 */
class AddClueRequest(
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

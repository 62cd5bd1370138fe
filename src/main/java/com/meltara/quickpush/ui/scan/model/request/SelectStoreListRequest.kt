package com.meltara.quickpush.ui.scan.model.request

/**
 * Store search by keyword or by position; null values are left out of the JSON.
 */
class SelectStoreListRequest(
    val keyword: String?,
    val longitude: String?,
    val latitude: String?,
    val pageNum: Int,
    val pageSize: Int
)

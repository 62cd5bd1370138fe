package com.meltara.quickpush.ui.clue.model.request

/**
 * A new visit to clue clueId: its text, type code, up to three picture URLs (null or "" when
 * absent) and where it happened (coordinates as strings, region codes and names).
 */
class AddVisitRequest(
    val clueId: String,
    val visitContent: String,
    val visitType: Int,
    val visitPicOne: String?,
    val visitPicTwo: String?,
    val visitPicThree: String?,
    val longitude: String,
    val latitude: String,
    val address: String,
    val provinceCode: String,
    val provinceName: String,
    val cityCode: String,
    val cityName: String,
    val districtCode: String,
    val districtName: String
)

package com.meltara.quickpush.ui.clue.model.bean

/**
 * One clue (sales lead) row; clueType is set by the screen (1 own, 2 team) and is not sent by
 * the server. pname/name are the parent and sub category names.
 */
class ClueBean(
    val clueId: String,
    val storeName: String,
    val pname: String,
    val name: String,
    val ownerName: String,
    val createTime: String,
    val storeAddress: String,
    val cityName: String,
    val areaName: String,
    var clueType: Int
)

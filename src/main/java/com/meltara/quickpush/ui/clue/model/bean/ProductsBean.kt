package com.meltara.quickpush.ui.clue.model.bean

/**
 * One brand row of the compete list: the brand and its products joined with "、".
 */
class ProductsBean(val brandName: String, val productName: String)

package com.meltara.quickpush.ui.clue.model.bean

/**
 * One competing product inside a brand of the compete catalogue.
 */
class ProductBean(
    val brandCode: String,
    val name: String,
    val productCode: String
)

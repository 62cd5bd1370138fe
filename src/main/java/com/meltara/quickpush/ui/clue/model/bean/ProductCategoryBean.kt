package com.meltara.quickpush.ui.clue.model.bean

/**
 * One brand of the compete catalogue with its products in children.
 */
class ProductCategoryBean(
    val brandCode: String,
    val name: String,
    val children: List<ProductBean>
)

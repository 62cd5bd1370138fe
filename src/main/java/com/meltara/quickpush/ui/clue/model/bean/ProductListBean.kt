package com.meltara.quickpush.ui.clue.model.bean

/**
 * The compete catalogue: brands, each with its products.
 */
class ProductListBean(val list: List<ProductCategoryBean>)

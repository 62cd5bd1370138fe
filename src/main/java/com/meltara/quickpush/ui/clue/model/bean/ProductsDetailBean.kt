package com.meltara.quickpush.ui.clue.model.bean

import java.io.Serializable

/**
 * One competing product used by a clue store; Serializable because it travels inside
 * ClueStoreDetailBean; productCode preselects it on the edit screen.
 */
class ProductsDetailBean(
    val brandName: String,
    val productName: String,
    val productCode: String?
) : Serializable

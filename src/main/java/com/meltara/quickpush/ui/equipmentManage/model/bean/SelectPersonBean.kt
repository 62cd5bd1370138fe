/*
 * Serializable person entry where isSelect, false by default, is the only mutable field.
 */
package com.meltara.quickpush.ui.equipmentManage.model.bean

import java.io.Serializable

class SelectPersonBean(
    val grantId: Int,
    val grantName: String,
    val grantAvatar: String,
    var isSelect: Boolean = false
) : Serializable

package com.meltara.quickpush.ui.clue.model.bean

import java.io.Serializable

/**
 * One contact person of a clue store; Serializable because it travels inside
 * ClueStoreDetailBean.
 */
class ContactBean(
    val contactName: String,
    val contactTel: String,
    val positionName: String
) : Serializable

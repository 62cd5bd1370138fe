package com.meltara.quickpush.ui.equipmentManage.model.bean

/**
 * One recycle reason: recycleCode is what RecycleCommitRequest sends, name is shown to the user.
 */
class RecycleTypeBean(val recycleCode: Int, val name: String)

package com.meltara.quickpush.ui.equipmentManage.model.bean

/**
 * Result of a recycle commit; message is the text to show (empty after a distribute commit).
 */
class RecycleCommitBean(val message: String)

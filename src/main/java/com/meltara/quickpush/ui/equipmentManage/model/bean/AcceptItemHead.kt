package com.meltara.quickpush.ui.equipmentManage.model.bean

/**
 * Header row of a stock order in the accept list: its order number and creation time.
 */
class AcceptItemHead(val orderSn: String, val createTime: String)

package com.meltara.quickpush.ui.main.model.bean

/**
 * One team member of the merchant-list member filter; userId is what MerchantListRequest.userId is set to.
 */
class MerchantMemberBean(val userId: String, val userName: String)

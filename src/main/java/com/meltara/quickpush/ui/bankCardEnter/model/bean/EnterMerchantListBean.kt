package com.meltara.quickpush.ui.bankCardEnter.model.bean

/**
 * One page of merchants in the settlement list; list may be null.
 */
class EnterMerchantListBean(
    val list: List<EnterMerchantListInfo>?
)

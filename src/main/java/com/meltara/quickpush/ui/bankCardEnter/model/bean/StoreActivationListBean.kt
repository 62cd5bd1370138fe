package com.meltara.quickpush.ui.bankCardEnter.model.bean

/**
 * One page of a merchant's stores to activate; list may be null.
 */
class StoreActivationListBean(
    val list: List<StoreActivationListInfo>?
)

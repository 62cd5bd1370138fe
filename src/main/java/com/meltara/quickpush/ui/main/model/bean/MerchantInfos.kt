package com.meltara.quickpush.ui.main.model.bean

/**
 * One page of the merchant list and the total number of merchants matching the filter.
 */
class MerchantInfos(val list: List<BdmMerchant>, val totalCount: Int)

package com.meltara.quickpush.ui.merchant.model.bean

/**
 * The fee projects that bounty records can be filtered by.
 */
class FeeCodeListBean(val list: List<FeeCodeBean>)

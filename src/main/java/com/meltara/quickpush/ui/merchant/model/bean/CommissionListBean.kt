package com.meltara.quickpush.ui.merchant.model.bean

/**
 * One page of dragonfly bounty (commission) records, in pageList.
 */
class CommissionListBean(val pageList: List<DragonflyBountyBean>)

package com.meltara.quickpush.event

/**
 * 更新店铺名称事件
 */
class StoreNameEvent(val storeName: String?)

package com.meltara.quickpush.event

/**
 * 添加店铺成功刷新界面数据
 */
class AddStoreEvent(val isAddStoreSuccess: Boolean)

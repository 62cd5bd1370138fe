package com.meltara.quickpush.ui.equipmentManage.model.bean

/**
 * The reasons a device can be recycled for.
 */
class RecycleTypeInfos(val list: List<RecycleTypeBean>)

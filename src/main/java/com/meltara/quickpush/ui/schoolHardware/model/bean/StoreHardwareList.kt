package com.meltara.quickpush.ui.schoolHardware.model.bean

/**
 * All college devices bound to one store.
 */
class StoreHardwareList(val list: List<StoreHardwareDetailBean>)

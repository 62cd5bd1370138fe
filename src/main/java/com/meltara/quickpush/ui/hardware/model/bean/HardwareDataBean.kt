package com.meltara.quickpush.ui.hardware.model.bean

/**
 * The device picked for unbinding, remembered until the SMS code is entered.
 */
class HardwareDataBean(val systemSn: String, val storeId: Int)

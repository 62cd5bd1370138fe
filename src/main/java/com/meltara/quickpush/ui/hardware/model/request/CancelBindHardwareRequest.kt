package com.meltara.quickpush.ui.hardware.model.request

/**
 * 硬件解绑
 */

class CancelBindHardwareRequest(val systemSn:String)

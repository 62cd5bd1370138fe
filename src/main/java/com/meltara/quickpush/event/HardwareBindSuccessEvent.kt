package com.meltara.quickpush.event

/**
 * 硬件设备绑定成功
 */
class HardwareBindSuccessEvent

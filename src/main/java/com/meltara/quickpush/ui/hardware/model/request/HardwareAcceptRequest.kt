package com.meltara.quickpush.ui.hardware.model.request

/**
 * 接收或拒绝 硬件
 */

class HardwareAcceptRequest(val systemSn:String)

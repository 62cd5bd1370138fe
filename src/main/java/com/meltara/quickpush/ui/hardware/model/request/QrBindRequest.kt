package com.meltara.quickpush.ui.hardware.model.request

/**
 * 二维码绑定
 */

class QrBindRequest(val systemSn:String,val storeId:Int)

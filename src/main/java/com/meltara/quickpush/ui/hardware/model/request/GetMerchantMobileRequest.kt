package com.meltara.quickpush.ui.hardware.model.request

/**
 * 根据门店id查询商户手机号码
 */

class GetMerchantMobileRequest(val storeId:Int)

package com.meltara.quickpush.ui.merchant.model.request

/**
 * Lists the Alipay smids of one merchant.
 */
class AntShopSmidListRequest(val merchantId: Int)

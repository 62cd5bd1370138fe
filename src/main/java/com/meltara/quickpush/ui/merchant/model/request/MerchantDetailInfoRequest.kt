package com.meltara.quickpush.ui.merchant.model.request

/**
 * Merchant detail / store list / operation-authorization queries; smid narrows to one Alipay sub-merchant and is null otherwise.
 */
class MerchantDetailInfoRequest(val merchantId: Int, val smid: String?)

package com.meltara.quickpush.ui.merchant.model.request

/**
 * Switches the Alipay college for a merchant: hasOpenCollege 1 = close, 2 = open.
 */
class CollegeAuthRequest(val merchantId: Int, val hasOpenCollege: Int)

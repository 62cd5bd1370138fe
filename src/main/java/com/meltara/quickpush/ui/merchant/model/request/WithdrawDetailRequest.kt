/*
 * Request model that pairs a merchantId with a withdrawNo string for one withdrawal.
 */
package com.meltara.quickpush.ui.merchant.model.request

class WithdrawDetailRequest(val merchantId: Int, val withdrawNo: String)

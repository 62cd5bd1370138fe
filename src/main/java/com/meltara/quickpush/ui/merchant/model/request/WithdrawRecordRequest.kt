/*
 * Request model that carries only a merchantId, for withdrawal records.
 */
package com.meltara.quickpush.ui.merchant.model.request

class WithdrawRecordRequest(val merchantId: Int)

/*
 * Paged query by merchant; the fee code and the two mutable payment time bounds default to null.
 */
package com.meltara.quickpush.ui.merchant.model.request

class DragonflyBountyRequest(
    val page: Int,
    val pageSize: Int,
    val merchantId: Int,
    val feeCode: String? = null,
    var paymentStartTime: String? = null,
    var paymentEndTime: String? = null
)

/*
 * Wraps a single merchant id as a request body.
 */
package com.meltara.quickpush.ui.bankCardEnter.model.request

class QueryEnterDataRequest(
    val merchantId: Int
)

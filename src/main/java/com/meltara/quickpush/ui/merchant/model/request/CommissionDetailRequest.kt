/*
 * Request model that carries one businessUuid string, for commission details.
 */
package com.meltara.quickpush.ui.merchant.model.request

class CommissionDetailRequest(val businessUuid: String)

/*
 * Request model that carries only a merchantId, for authorization confirmation.
 */
package com.meltara.quickpush.ui.merchant.model.request

class AuthorizationConfirmRequest(val merchantId: Int)

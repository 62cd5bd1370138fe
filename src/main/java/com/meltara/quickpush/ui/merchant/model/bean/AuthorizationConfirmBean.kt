/*
 * Carries one integer field, isInvalid, for authorization confirmation data.
 */
package com.meltara.quickpush.ui.merchant.model.bean

class AuthorizationConfirmBean(val isInvalid: Int)

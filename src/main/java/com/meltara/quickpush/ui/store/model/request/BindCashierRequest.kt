/*
 * Request holding a cashier id and a systemSn for binding the two together.
 */
package com.meltara.quickpush.ui.store.model.request

class BindCashierRequest(val cashierId: Int, val systemSn: String)

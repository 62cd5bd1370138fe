/*
 * Request holding the id of the store whose cashier list is wanted.
 */
package com.meltara.quickpush.ui.store.model.request

class StoreCashierListRequest(val storeId: Int)

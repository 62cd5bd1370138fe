package com.meltara.quickpush.ui.store.model.request

/**
 * Asks for the devices bound to store storeId (no caller in the tree yet).
 */
class DeviceInfoRequest(val storeId: Int)

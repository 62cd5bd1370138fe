package com.meltara.quickpush.ui.store.model.request

/**
 * Body of the store device list call.
 */
class DeviceInfoRequest(val storeId: Int)

package com.meltara.quickpush.ui.store.model.request

/**
 * Body of the store device list call (no caller in the tree yet, so no fields).
 */
class DeviceInfoRequest

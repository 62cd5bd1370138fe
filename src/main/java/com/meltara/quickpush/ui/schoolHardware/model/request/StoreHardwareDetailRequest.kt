/*
 * Request payload carrying only the integer store id to look up.
 */
package com.meltara.quickpush.ui.schoolHardware.model.request

class StoreHardwareDetailRequest(
    val storeId: Int
)

/*
 * Wraps one nullable system serial number; the class applies no checks or defaults.
 */
package com.meltara.quickpush.ui.scan.model.request

class QueryHardwareDetailRequest(
    val systemSn: String?,
)

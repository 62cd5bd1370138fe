/*
 * Request payload whose only field is the integer brand value.
 */
package com.meltara.quickpush.ui.schoolHardware.model.request

class PayQrCodeRequest(
    val brand: Int
)

package com.meltara.quickpush.ui.hardware.model.request

/**
 * Replaces the bound device systemSn by the scanned device newSystemSn, which takes over its
 * store binding.
 */
class ChangeHardwareRequest(val systemSn: String, val newSystemSn: String)

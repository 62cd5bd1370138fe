package com.meltara.quickpush.ui.scan.model.bean

/**
 * Store id lookup result held by the work tab; nothing in the tree reads its fields yet.
 */
class ScanInfoBean

package com.meltara.quickpush.ui.hardware.model.request

/**
 * One page of the caller's hardware: type 1 unbound (to accept or refuse), 2 sold, 3 leased;
 * keyword filters by serial number or store, page starts at 1.
 */
class HardwareListRequest(val type: Int, val keyword: String, val page: Int, val pageSize: Int)

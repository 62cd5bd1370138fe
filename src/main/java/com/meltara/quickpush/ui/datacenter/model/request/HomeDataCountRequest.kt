package com.meltara.quickpush.ui.datacenter.model.request

/**
 * Trade-data range, both dates "yyyy-MM-dd".
 */
class HomeDataCountRequest(val startDate: String, val endDate: String)

package com.meltara.quickpush.ui.work.model.request

/**
 * Workbench merchant or store search page.
 */
class SearchStoreRequest(val keyword: String, val page: Int, val pageSize: Int)

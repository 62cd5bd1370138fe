package com.meltara.quickpush.ui.work.model.request

/**
 * Workbench store list page for one status tab (statusId).
 */
class PageRequest(val statusId: Int, val page: Int)

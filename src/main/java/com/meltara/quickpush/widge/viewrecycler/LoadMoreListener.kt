package com.meltara.quickpush.widge.viewrecycler

/**
 * Asked by a list's load-more row for the next page.
 */
interface LoadMoreListener {
    fun loadMorePage()
}

package com.meltara.quickpush.widge.recyclerview;

/**
 * Told by LuRecyclerView when the list has been scrolled to its end and the next page is wanted.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}

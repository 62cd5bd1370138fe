package com.meltara.quickpush.widge.viewrecycler

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.meltara.quickpush.R

/**
 * The load-more row BaseCrmAdapter uses when none is set: a spinner while a page loads and a line
 * of text for the other states (a failed load is retried by tapping it).
 */
class DefaultLoadMoreView(context: Context) : BaseLoadMoreView(context) {

    override fun setContentViewId(): Int = R.layout.view_default_load_more

    override fun initUI() {
    }

    private fun show(loading: Boolean, text: String) {
        findViewById<ProgressBar>(R.id.pb_load_more).visibility = if (loading) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_load_more).text = text
    }

    override fun setBeforeLoadingUI() = show(false, "上拉加载更多")

    override fun setLoadingUI() = show(true, "正在加载...")

    override fun setLoadSuccessUI() = show(false, "")

    override fun setLoadFailUI() = show(false, "加载失败，点击重试")

    override fun setNoMoreDataUI() = show(false, "没有更多了")
}

package com.meltara.quickpush.http

/**
 * What a screen shows while its data loads: the loading dialog, the loading layout and the empty
 * layout.
 */
interface BaseView {
    fun showLoading()

    fun hideLoading()

    fun showLoadingLayout()

    fun hideLoadingLayout()

    fun showEmptyLayout(isShow: Boolean)
}

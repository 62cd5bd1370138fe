/*
 * Shows one ranking list as an H5 page in a WebView, choosing the list by the type argument set in
 * newInstance.
 */
package com.meltara.quickpush.ui.datacenter.view

import android.os.Bundle
import android.webkit.WebViewClient
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentHtmlListBinding
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.PreferenceMangerUtil

/**
 * 排行榜：H5 列表页。type 1 铁军榜, 2 战队榜, 3 BD榜
 */
class HtmlListFragment : BaseFragment<FragmentHtmlListBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_html_list

    override fun initView() {
        mBinding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps the links the user follows inside this WebView instead of
        // handing them to a browser.
        mBinding.webView.webViewClient = WebViewClient()
    }

    override fun loadData(isRefresh: Boolean) {
        // With no arguments, type is 0.
        val type = arguments?.getInt("type") ?: 0
        // For type 2 and user type 3 the URL is the H5 host + "/rankList?type=2&userType=3";
        // isRefresh is ignored, so every call reloads the page.
        mBinding.webView.loadUrl(AppConfig.getH5Host() + "/rankList?type=" + type + "&userType=" + PreferenceMangerUtil.getUserType())
    }

    companion object {
        fun newInstance(type: Int): HtmlListFragment = HtmlListFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }
}

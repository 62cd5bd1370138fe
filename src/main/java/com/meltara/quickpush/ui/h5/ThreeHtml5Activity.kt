package com.meltara.quickpush.ui.h5

import android.view.WindowManager
import com.gyf.immersionbar.ImmersionBar
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityThreeHtml5Binding

/**
 * Web page of a third-party site (extra `web_url`), without the app's bridge; the status bar takes
 * the colour the opener passes in `status_bar_color`.
 */
class ThreeHtml5Activity : BaseActivity<ActivityThreeHtml5Binding>() {

    override fun getLayoutId(): Int = R.layout.activity_three_html5

    override fun setStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(intent.getIntExtra("status_bar_color", R.color.white))
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init()
    }

    override fun initView() {
    }

    override fun loadData() {
        mBinding.webView.loadUrl(intent.getStringExtra("web_url") ?: "")
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else super.onBackPressed()
    }
}

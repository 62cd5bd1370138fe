/*
 * Shows a guide screen for clues. Setting up the view records in preferences that the clue guide
 * was shown, the status bar is fitted to the title view, and tapping the guide layout closes the
 * screen.
 */
package com.meltara.quickpush.ui.main.view

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityGuideClueBinding
import com.meltara.quickpush.utils.PreferenceMangerUtil

class GuideClueActivity : BaseActivity<ActivityGuideClueBinding>() {

    /**
     * 初始化视图
     */
    override fun initView() {
        // The flag is written as soon as the view is set up, so it is recorded even if the user
        // leaves without tapping the guide.
        PreferenceMangerUtil.setShowClueGuide(true)
    }

    /**
     * 设置状态栏
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.title_view))
            .init()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This is the only click handled; any other view id is ignored.
            R.id.rl_guide -> {
                finish()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_guide_clue
    override fun loadData() {

    }
}

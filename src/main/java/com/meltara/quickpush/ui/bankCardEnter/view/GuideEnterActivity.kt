/*
 * Shows a guide screen that saves a shown-guide flag in preferences during view setup and closes
 * itself when its root layout is clicked.
 */
package com.meltara.quickpush.ui.bankCardEnter.view

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityGuideEnterBinding
import com.meltara.quickpush.utils.PreferenceMangerUtil

class GuideEnterActivity : BaseActivity<ActivityGuideEnterBinding>() {
    override fun initView() {
        PreferenceMangerUtil.setShowEnterGuide(true)
    }

    override fun setStatusBar() {
        // Uses title_view as the status bar spacer for the immersive bar.
        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.title_view)).init()
    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
        // Only the root id is handled; other clicks do nothing.
        when (v?.id) {
            R.id.rl_guide_enter_root -> {
                finish()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_guide_enter
}

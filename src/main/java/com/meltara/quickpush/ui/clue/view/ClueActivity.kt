package com.meltara.quickpush.ui.clue.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.FrameBaseBinding
import com.meltara.quickpush.ui.main.view.GuideClueActivity
import com.meltara.quickpush.utils.PreferenceMangerUtil

/**
 * 商户线索: hosts the clue pages of a BD (ClueBdFragment) or, for the managers with a team (user
 * types 3 and 5), of a BDM (ClueBdmFragment), whose toolbar opens the team board. The clue guide
 * shows on the first visit.
 */
class ClueActivity : BaseActivity<FrameBaseBinding>() {

    private val isBdm by lazy(LazyThreadSafetyMode.NONE) {
        PreferenceMangerUtil.getUserType() == 3 || PreferenceMangerUtil.getUserType() == 5
    }

    override fun getLayoutId(): Int = R.layout.activity_clue

    override fun initView() {
        setToolbarTitle(R.string.clue_title)
        if (isBdm) {
            setToolbarRight(R.string.clue_team_board)
            setToolbarRightOnClick(this)
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_clue, if (isBdm) ClueBdmFragment() else ClueBdFragment())
                .commit()
        if (!PreferenceMangerUtil.isShowClueGuide()) {
            startActivity(Intent(this, GuideClueActivity::class.java))
        }
    }

    override fun loadData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_toolbar_right -> startActivity(Intent(this, MyTeamDetailActivity::class.java))
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ClueActivity::class.java))
        }
    }
}

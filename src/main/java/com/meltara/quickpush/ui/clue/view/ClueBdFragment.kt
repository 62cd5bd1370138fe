/*
 * Sets up a tab layout over a view pager fed by ClueBdFragmentAdapter with a one-title list, and
 * on an add-button tap opens AddClueActivity and logs a statistics event.
 */
package com.meltara.quickpush.ui.clue.view

import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ClueBdFragmentAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentClueBdBinding
import com.meltara.quickpush.utils.StatisticsUtil
import kotlinx.android.synthetic.main.fragment_clue_bd.*

class ClueBdFragment : BaseFragment<FragmentClueBdBinding>() {
    // Lazy without locking and read only from initView; getString needs an attached fragment, so
    // the list must not be touched before then.
    private val mTitleList by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf(getString(R.string.clue_oneself))
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_clue_bd
    }

    override fun initView() {
        val adapter = ClueBdFragmentAdapter(childFragmentManager, mTitleList)
        vp_clue_bd.adapter = adapter
        vp_clue_bd.offscreenPageLimit = mTitleList.size
        tl_clue_bd.setupWithViewPager(vp_clue_bd)
        // Taps are routed to this fragment's onClick.
        tv_clue_add.setOnClickListener(this)
    }

    // Empty, so this fragment requests no data itself.
    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_clue_add -> {
                startActivity(Intent(mContext, AddClueActivity::class.java))
                StatisticsUtil.onEvent("Leads_Personal_Add_Click")
            }
        }
    }
}

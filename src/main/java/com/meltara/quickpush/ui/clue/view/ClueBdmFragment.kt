/*
 * Shows two titled tabs over a view pager fed by ClueBdmFragmentAdapter and, while its view
 * exists, listens on the default EventBus for ClueRefreshEvent. Registration in initView is paired
 * with unregistering in onDestroyView.
 */
package com.meltara.quickpush.ui.clue.view

import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ClueBdmFragmentAdapter
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentClueBdmBinding
import com.meltara.quickpush.event.ClueRefreshEvent
import kotlinx.android.synthetic.main.fragment_clue_bdm.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClueBdmFragment : BaseFragment<FragmentClueBdmBinding>() {
    private val mTitleList by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf(getString(R.string.clue_oneself), getString(R.string.clue_force))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_clue_bdm
    }

    override fun initView() {
        // Must stay paired with the unregister in onDestroyView; registering an already-registered
        // subscriber makes EventBus throw.
        EventBus.getDefault().register(this)
        val adapter = ClueBdmFragmentAdapter(childFragmentManager, mTitleList)
        vp_clue_bdm.adapter = adapter
        // With two titles this is 2, so neither page is destroyed when switching tabs.
        vp_clue_bdm.offscreenPageLimit = mTitleList.size
        tl_clue_bdm.setupWithViewPager(vp_clue_bdm)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ClueRefreshEvent) {
        // Jump back to the first tab when a refresh of type 1 arrives
        if (event.isRefresh && event.type == 1) {
            // Null-safe because getTabAt returns null for a missing index.
            val tab = tl_clue_bdm.getTabAt(0)
            tab?.select()
        }
    }

    override fun loadData(isRefresh: Boolean) {}

}

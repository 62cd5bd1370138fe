/*
 * Shows the team board from MyTeamDetailViewModel. loadData requests the board, and each non-null
 * board fills the header through setTeamDetail and hands its list to the member rows. Pull to
 * refresh calls loadData again, and the observer stops the spinner.
 */
package com.meltara.quickpush.ui.clue.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.TeamDetailBaseBinding
import com.meltara.quickpush.ui.clue.model.bean.MyTeamDetailBean
import com.meltara.quickpush.ui.clue.viewmodel.MyTeamDetailViewModel

/**
 * 团队看板: the team's clue and visit totals and one row per member; pull to refresh.
 */
class MyTeamDetailActivity : BaseActivity<TeamDetailBaseBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(MyTeamDetailViewModel::class.java) }

    private val mAdapter = object : BaseNewAdapter<MyTeamDetailBean.X, ViewDataBinding>(ArrayList(), R.layout.item_my_team_detail) {
        override fun bindItem(binding: ViewDataBinding, item: MyTeamDetailBean.X, position: Int) {
            // data binding variable id of the member row
            binding.setVariable(15, item)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_team_detail

    override fun initView() {
        setToolbarTitle(R.string.clue_team_board)
        initBaseView(mViewModel, mBinding.centerMenuLine)
        mBinding.rvTeamList.layoutManager = LinearLayoutManager(this)
        mBinding.rvTeamList.adapter = mAdapter
        // A refresh reruns the same single request; there is no paging.
        mBinding.centerMenuLine.setOnRefreshListener { loadData() }
        mViewModel.mClueTeamBoard.observe(this, Observer {
            it?.let { board ->
                mBinding.centerMenuLine.isRefreshing = false
                mBinding.setTeamDetail(board)
                // Rows come from board.list, while the totals come from the board itself through
                // the binding above.
                mAdapter.setNewData(board.list)
            }
        })
    }

    override fun loadData() {
        mViewModel.getClueTeamBoard()
    }
}

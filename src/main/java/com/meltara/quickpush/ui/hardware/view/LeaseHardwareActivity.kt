package com.meltara.quickpush.ui.hardware.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.LeaseHardwareAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityLeaseHardwareBinding
import com.meltara.quickpush.ui.hardware.viewmodel.LeaseHardwareActivityModel
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter

/**
 * 租赁硬件列表, paged.
 */
class LeaseHardwareActivity : BaseActivity<ActivityLeaseHardwareBinding>() {

    private val mViewModel: LeaseHardwareActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(LeaseHardwareActivityModel::class.java)
    }
    private val mAdapter: LeaseHardwareAdapter by lazy(LazyThreadSafetyMode.NONE) { LeaseHardwareAdapter(ArrayList()) }
    private var mPage = 1
    private val mPageSize = 10

    override fun getLayoutId() = R.layout.activity_lease_hardware

    override fun initView() {
        setToolbarTitle(R.string.lease_hardware_title)
        initBaseView(mViewModel, mBinding.refreshLayout)
        mViewModel.hardwareList.observe(this, Observer {
            it?.let { list -> mAdapter.setNewData(list) }
            mBinding.recyclerView.refreshComplete(mPageSize)
        })
        mViewModel.isNoMoreData.observe(this, Observer {
            it?.let { noMore -> mBinding.recyclerView.setNoMore(noMore) }
        })
        mBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            mBinding.recyclerView.setNoMore(false)
            mViewModel.getLeaseHardware(mPage, true, "", mPageSize)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = LuRecyclerViewAdapter(mAdapter)
        mBinding.recyclerView.setOnLoadMoreListener {
            mPage++
            mViewModel.getLeaseHardware(mPage, false, "", mPageSize)
        }
    }

    override fun loadData() {
        mViewModel.getLeaseHardware(mPage, true, "", mPageSize)
    }
}

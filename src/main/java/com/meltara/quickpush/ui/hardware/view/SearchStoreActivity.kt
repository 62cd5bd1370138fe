package com.meltara.quickpush.ui.hardware.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.inputmethod.EditorInfo
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.SaleHardwareAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.RecyclerRefreshBinding4
import com.meltara.quickpush.ui.hardware.viewmodel.SearchStoreActivityModel
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_search_store.*

/**
 * 搜索硬件: the caller's hardware of the type in hardware_state whose serial number or store matches
 * the keyword, paged.
 */
class SearchStoreActivity : BaseActivity<RecyclerRefreshBinding4>() {

    private val mViewModel: SearchStoreActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(SearchStoreActivityModel::class.java)
    }
    private val mAdapter: SaleHardwareAdapter by lazy(LazyThreadSafetyMode.NONE) { SaleHardwareAdapter(ArrayList(), this) }
    private val mType by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("hardware_state", 2) }
    private var mPage = 1
    private val mPageSize = 10
    private var mKeyword = ""

    override fun getLayoutId() = R.layout.activity_search_store

    override fun initView() {
        setToolbarTitle(R.string.search_hardware_title)
        setToolbarRight(R.string.search)
        setToolbarRightOnClick(android.view.View.OnClickListener { search() })
        initBaseView(mViewModel, mBinding.refreshLayout)
        et_search_store_keyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        mViewModel.hardwareList.observe(this, Observer {
            it?.let { list -> mAdapter.setNewData(list) }
            mBinding.recyclerView.refreshComplete(mPageSize)
        })
        mViewModel.isNoMoreData.observe(this, Observer {
            it?.let { noMore -> mBinding.recyclerView.setNoMore(noMore) }
        })
        mBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            mBinding.recyclerView.setNoMore(false)
            mViewModel.getHardwareList(mPage, mKeyword, mType, mPageSize, true)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = LuRecyclerViewAdapter(mAdapter)
        mBinding.recyclerView.setOnLoadMoreListener {
            mPage++
            mViewModel.getHardwareList(mPage, mKeyword, mType, mPageSize, false)
        }
    }

    private fun search() {
        mKeyword = et_search_store_keyword.text.toString().trim()
        mPage = 1
        mBinding.recyclerView.setNoMore(false)
        mViewModel.getHardwareList(mPage, mKeyword, mType, mPageSize, true)
    }

    /**
     * Nothing is listed until a keyword is searched.
     */
    override fun loadData() {}
}

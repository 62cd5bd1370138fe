package com.meltara.quickpush.ui.work.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseLazyFragment
import com.meltara.quickpush.ui.scan.view.NewScanActivity
import com.meltara.quickpush.ui.work.viewmodel.WorkViewModel
import com.meltara.quickpush.utils.CameraPermission
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_work.*

/**
 * The work bench, the main screen's first tab: the search entry for merchants and stores, the
 * general scan, the unsubmitted (draft) merchants and one tab of stores per opening status.
 */
class WorkFragment : BaseLazyFragment() {

    private val viewModel: WorkViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(WorkViewModel::class.java)
    }

    private val cameraPermission by lazy(LazyThreadSafetyMode.NONE) { CameraPermission() }

    /** Store statuses of the store tabs: 1 auditing, 2 open, 3 rejected, 4 closed. */
    private val storeStatuses = listOf(1, 2, 3, 4)

    override fun getLayoutId(): Int = R.layout.fragment_work

    override fun initView() {
        val titles = listOf(getString(R.string.bank_card_enter_type_no_open), getString(R.string.tab_status_ing),
                getString(R.string.tab_status_success), getString(R.string.tab_status_store_return),
                getString(R.string.tab_status_close_store))
        vp_work.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment =
                    if (position == 0) OpenWaitFragment.newInstance("0")
                    else OpenStoreListFragment.newInstance(storeStatuses[position - 1].toString())

            override fun getCount(): Int = titles.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        vp_work.offscreenPageLimit = titles.size
        tl_work.setupWithViewPager(vp_work)
        tv_search_merchant.setOnClickListener { openSearch(1) }
        tv_search_store.setOnClickListener { openSearch(2) }
        // the general scan (come_from 3): a store code to bind or see, or a device's detail
        tv_work_scan.setOnClickListener { cameraPermission.getCameraPermission(RxPermissions(mContext as Activity)) }
        cameraPermission.hasPermission.observe(this, Observer {
            if (it == true) startActivity(Intent(mContext, NewScanActivity::class.java)
                    .putExtra("come_from", 3).putExtra("comeType", 3))
        })
    }

    /** searchType 1 searches merchants, 2 stores; SearchMoreActivity starts with the typed keyword. */
    private fun openSearch(searchType: Int) {
        val intent = Intent(mContext, SearchMoreActivity::class.java)
        intent.putExtra("searchType", searchType)
        intent.putExtra("searchText", et_work_search.text.toString())
        startActivity(intent)
    }

    override fun getData() {
        viewModel.getActivityPermissionBean()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraPermission.onCleared()
    }
}

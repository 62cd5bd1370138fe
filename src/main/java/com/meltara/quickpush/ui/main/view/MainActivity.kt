/*
 * Builds a pager of four tab fragments tied to the bottom navigation. On loadData it hands a
 * LoginLogRequest to the view model. The request carries the device id, the model and the app's
 * version name.
 */
package com.meltara.quickpush.ui.main.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityMainBinding
import com.meltara.quickpush.ui.datacenter.view.DataCenterFragment
import com.meltara.quickpush.ui.main.model.request.LoginLogRequest
import com.meltara.quickpush.ui.main.viewmodel.MainViewModel
import com.meltara.quickpush.ui.work.view.WorkFragment
import com.meltara.quickpush.util.disableShiftMode
import com.meltara.quickpush.util.setupWithViewPager
import com.meltara.quickpush.utils.KeyboardUtils

/**
 * The home screen: a bottom navigation over a pager of the app's tabs. On start it sends the
 * login log with the device's public address.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    /** The tabs, in the order of the bottom navigation's menu. */
    private val tabs: List<Fragment> = listOf(WorkFragment(), MerchantFragment(), DataCenterFragment(), MineFragment())

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    override fun initView() {
        // getItem returns the instances held in tabs, so the pager never creates its own
        // fragments.
        mBinding.vpMain.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = tabs[position]

            override fun getCount(): Int = tabs.size
        }
        // With the limit equal to the tab count (4), every tab stays alive once created. Switching
        // tabs then never rebuilds a tab's view.
        mBinding.vpMain.offscreenPageLimit = tabs.size
        mBinding.bnvMain.disableShiftMode()
        mBinding.bnvMain.setupWithViewPager(mBinding.vpMain)
    }

    override fun loadData() {
        // Looks up the package info of this app's own package, so the version name reported is the
        // running app's.
        mViewModel.updateUserInfo(LoginLogRequest(KeyboardUtils.getDeviceId(this), Build.MODEL, packageManager.getPackageInfo(packageName, 0).versionName))
    }
}

package com.meltara.quickpush.ui.store.view

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ViewPagerLayoutBinding

/**
 * 新增门店: adds a store to a merchant (storeState 5), or resubmits a rejected (3) or closed (4) one
 * (storeId); the form is the one page of its pager.
 */
class StoreAddActivity : BaseActivity<ViewPagerLayoutBinding>() {

    companion object StoreAddLauncher {
        /** Opens the form for a new store of the merchant. */
        fun startByAdd(context: Context, storeId: Int, merchantId: Int, storeType: Int) {
            start(context, storeId, merchantId, storeType, 5)
        }

        /** Opens the form of a rejected (3) or closed (4) store to resubmit it. */
        fun startByReject(context: Context, storeId: Int, merchantId: Int, storeType: Int, storeState: Int) {
            start(context, storeId, merchantId, storeType, storeState)
        }

        private fun start(context: Context, storeId: Int, merchantId: Int, storeType: Int, storeState: Int) {
            context.startActivity(Intent(context, StoreAddActivity::class.java)
                    .putExtra("storeId", storeId)
                    .putExtra("merchantId", merchantId)
                    .putExtra("storeType", storeType)
                    .putExtra("storeState", storeState))
        }
    }

    val storeId by lazy { intent.getIntExtra("storeId", 0) }
    val merchantId by lazy { intent.getIntExtra("merchantId", 0) }
    val storeType by lazy { intent.getIntExtra("storeType", 1) }
    val storeState by lazy { intent.getIntExtra("storeState", 5) }

    override fun getLayoutId(): Int = R.layout.activity_store_add

    override fun initView() {
        setToolbarTitle(if (storeState == 5) getString(R.string.new_add_store) else getString(R.string.store_info))
        findViewById<android.view.View>(R.id.toolbar_back)?.setOnClickListener { onBackPressed() }
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = TextStoreAddFragment.newInstance(storeId, merchantId, storeState, storeType)

            override fun getCount(): Int = 1
        }
    }

    override fun loadData() {
    }
}

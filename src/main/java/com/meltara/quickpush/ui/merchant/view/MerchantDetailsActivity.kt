/*
 * Hosts the merchant-detail tabs in a ViewPager tied to the TabLayout, with the first tab and the
 * store tab's settings taken from the intent. The store fragment gets merchantId, accountType and
 * hasAddStore as arguments. The info fragment gets no arguments and instead reads the merchant
 * through getStoreId on this activity. startActivity is the entry point that writes the four
 * extras read here.
 */
package com.meltara.quickpush.ui.merchant.view

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.TabPagerBaseBinding

/**
 * 商户详情: two tabs, the merchant's basic info (MerchantDetailInfoFragment) and its stores
 * (StoreDetailInfoFragment). The fragments read the merchant through getStoreId().
 */
class MerchantDetailsActivity : BaseActivity<TabPagerBaseBinding>() {

    private val mMerchantId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("merchantId", 0) }
    /**
     * 0 when absent, and passed unchanged to the store tab.
     */
    private val mAccountType by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("accountType", 0) }
    private val mCurrentTab by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("currentTab", 0) }
    /**
     * Defaults to true, matching startActivity's default, so a caller that omits the extra still
     * offers adding a store.
     */
    private val mHasAddStore by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra("has_add_store", true) }

    override fun getLayoutId() = R.layout.activity_merchant_detail

    override fun initView() {
        setToolbarTitle("商户详情")
        val titles = arrayOf(getString(R.string.merchant_info), getString(R.string.store_info))
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for that position, so each tab is built once and then reused.
            override fun getItem(position: Int): Fragment = if (position == 0) {
                MerchantDetailInfoFragment()
            } else {
                StoreDetailInfoFragment.newInstance(mMerchantId, mAccountType, mHasAddStore)
            }

            override fun getCount() = titles.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // Set after setupWithViewPager so the tab strip highlights the same page; with a
        // currentTab of 1 the screen opens on the store list.
        mBinding.viewPager.currentItem = mCurrentTab
    }

    override fun loadData() {
    }

    /**
     * The merchant shown (the fragments' name for it).
     */
    fun getStoreId(): Int = mMerchantId

    companion object {
        /**
         * @param currentTab  the tab shown first: 0 info, 1 stores
         * @param hasAddStore whether the store screens opened from here offer "add store"
         */
        fun startActivity(context: Context, merchantId: Int, accountType: Int, currentTab: Int = 0, hasAddStore: Boolean = true) {
            val intent = Intent(context, MerchantDetailsActivity::class.java)
            intent.putExtra("merchantId", merchantId)
            intent.putExtra("accountType", accountType)
            intent.putExtra("currentTab", currentTab)
            intent.putExtra("has_add_store", hasAddStore)
            context.startActivity(intent)
        }
    }
}

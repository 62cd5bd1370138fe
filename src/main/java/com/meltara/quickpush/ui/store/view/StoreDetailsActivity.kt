/*
 * Hosts the store-detail screen as a tabbed pager. It reads store, merchant, type and html flags
 * from the launching intent and sets up the toolbar. It always has store and merchant tabs and
 * adds a device or terminal tab by user level. The final tab list, ids and level go to
 * StoreDetailPagerAdapter, which is linked to the TabLayout. Leaving the screen posts a
 * ChangeEvent on the default EventBus.
 */
package com.meltara.quickpush.ui.store.view

import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.StoreDetailPagerAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityStoreDetailsBinding
import com.meltara.quickpush.event.ChangeEvent
import com.meltara.quickpush.ui.store.model.bean.SubCategory
import com.meltara.quickpush.utils.UserTypeUtil
import com.meltara.quickpush.widge.viewGroup.NoScrollViewPager
import com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * 门店详情
 */
class StoreDetailsActivity : BaseActivity<ActivityStoreDetailsBinding>() {

    override fun getLayoutId() = R.layout.activity_store_details

    var storeId = 0
    var merchantId = 0
    private var storeType = 0
    var isHtml = false

    private val categories by lazy {
        arrayListOf(
            SubCategory("store",getString(R.string.store_info)),
            SubCategory("merchant",getString(R.string.merchant_info))
        )
    }

    override fun initView() {
        findViewById<ImageView>(R.id.toolbar_back)?.setOnClickListener { onBackPressed() }

        storeId = intent.getIntExtra("storeId", 0)
        merchantId = intent.getIntExtra("merchantId", 0)
        // Unlike the other extras, storeType defaults to 1 when absent; it is only forwarded to
        // the add-store screen.
        storeType = intent.getIntExtra("storeType", 1)
        isHtml = intent.getBooleanExtra("isHtml", false)

        setToolbarTitle(getString(R.string.store_detail))
        // The right action text is set only outside html mode, yet the click subscription below is
        // attached either way.
        if (!isHtml) {
            setToolbarRight(getString(R.string.new_add_store))
        }
        // throttleFirst passes the first tap and drops the rest for 2 seconds, so rapid taps open
        // the add-store screen once; addDispose ties the subscription to the activity.
        addDispose(findViewById<TextView>(R.id.tv_toolbar_right)
            .let { RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS) }
            .subscribe { StoreAddActivity.StoreAddLauncher.startByAdd(this, 0, merchantId, storeType) })
        val userLevel = UserTypeUtil.getUserLevel()
        // Level 1 gets a third device tab, level 2 a third terminal tab, any other level keeps
        // just the two tabs; this must run before initViewPager reads the list.
        when (userLevel) {
            1 -> categories.add(SubCategory("device" ,getString(R.string.device_info)))
            2 -> categories.add(SubCategory("terminal", getString(R.string.terminal_info)))
        }
        initViewPager(categories, userLevel)
    }

    override fun loadData() {
    }

    private fun initViewPager(list: List<SubCategory>, roleType: Int) {
        val adapter = StoreDetailPagerAdapter(
            supportFragmentManager,
            list,
            storeId,
            merchantId,
            isHtml,
            roleType
        )
        findViewById<NoScrollViewPager>(R.id.store_pager).adapter = adapter
        // Keeps every page alive off screen: with three tabs the limit is 2, with two tabs it is
        // 1.
        findViewById<NoScrollViewPager>(R.id.store_pager).offscreenPageLimit = list.size - 1
        //关联tabLayout，通过tabLayout导航tab
        findViewById<TabLayout>(R.id.store_tab_layout).setupWithViewPager(findViewById<NoScrollViewPager>(R.id.store_pager))
    }

    override fun onBackPressed() {
        // Posted before super.onBackPressed so listeners hear about the exit before the activity
        // finishes.
        EventBus.getDefault().post(ChangeEvent(false, ChangeEvent.typeFour))
        super.onBackPressed()
    }

}

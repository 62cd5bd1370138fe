/*
 * Lets the user pick a store near their current position, either to hand it back to the caller or
 * to open its hardware detail screen. initView asks for location permissions, and on grant
 * LocationHelper reports a fix to onLocationChanged. That method saves the coordinates and asks
 * BindStoreViewModel for stores, and the mStoreLiveDate observer fills the list. Pull-to-refresh
 * repeats the location step, and the search button opens SearchBindStoreActivity, whose result is
 * handled like a tapped row. The "come_from" extra decides, for taps and search results alike,
 * whether to open StoreHardwareDetailActivity or return storeName, userName, storeId and
 * merchantId with RESULT_OK.
 */
package com.meltara.quickpush.ui.scan.view

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.SearchBindStoreAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityBindStoreListBinding
import com.meltara.quickpush.ui.scan.viewmodel.BindStoreViewModel
import com.meltara.quickpush.ui.schoolHardware.view.StoreHardwareDetailActivity
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.LocationHelper
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_bind_store_list.*

/**
 * 门店列表
 *
 */
class BindStoreListActivity : BaseActivity<ActivityBindStoreListBinding>(), AMapLocationListener {

    private val viewModel: BindStoreViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this)[BindStoreViewModel::class.java] }

    private val rxPermission by lazy(LazyThreadSafetyMode.NONE) { RxPermissions(this) }

    // Sent with every search request, reset to 1 on refresh and not advanced anywhere here, so
    // each location fix loads one page of pageSize stores.
    private var page = 1

    private var pageSize = 15

    private lateinit var luRecyclerViewAdapter: LuRecyclerViewAdapter

    private val mComeFrom by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("come_from") }

    private val mStoreAdapter by lazy {
        SearchBindStoreAdapter<BindStoreViewModel>(mContext, mutableListOf(), R.layout.item_bind_store_adaper, true)
    }

    // Both stay empty until the first successful fix, and the refresh listener uses that to choose
    // between locating again and asking for permissions again.
    private var mLongitude: String = ""
    private var mLatitude: String = ""

    override fun getLayoutId(): Int = R.layout.activity_bind_store_list

    override fun initView() {
        setToolbarTitle(R.string.select_store)
        initBaseView(viewModel, layout_refresh)
        requestPermissions()
        layout_refresh.setColorSchemeResources(R.color.colorPrimary)
        // Each delivery replaces the whole list and marks the list as having no more pages, which
        // matches page never moving past 1.
        viewModel.mStoreLiveDate.observe(this, Observer {
            it?.let { list ->
                ryc_search.refreshComplete(pageSize)
                mStoreAdapter.setNewData(list)
                ryc_search.setNoMore(true)
            }
        })
        mBinding.viewModel = viewModel
        ryc_search.layoutManager = LinearLayoutManager(mContext)
        luRecyclerViewAdapter = LuRecyclerViewAdapter(mStoreAdapter)
        ryc_search.adapter = luRecyclerViewAdapter

        // A refresh has to obtain a new fix because the search request is only sent from
        // onLocationChanged, not from here.
        layout_refresh.setOnRefreshListener {
            page = 1
            if (mLongitude.isNotEmpty() && mLatitude.isNotEmpty()) {
                LocationHelper.startLocation(this, this)
            } else {
                requestPermissions()
            }
        }
        // In the returning branch, the extras are put on this activity's own launch intent, and
        // that intent is handed back to the caller through setResult.
        mStoreAdapter.setItemClick { bean, _ ->
            if (TextUtils.equals(mComeFrom, "from_school_hardware")) {
                toSchoolHardwareDetail(bean.storeId, bean.storeName)
            } else {
                intent.putExtra("storeName", bean.storeName)
                intent.putExtra("userName", bean.userName)
                intent.putExtra("storeId", bean.storeId)
                intent.putExtra("merchantId", bean.merchantId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        iv_toolbar_search.setOnClickListener {
            val intent = Intent(this, SearchBindStoreActivity::class.java)
            // Request code 1 is the value checked in onActivityResult.
            startActivityForResult(intent, 1)
        }

    }

    // Finishing here means the back button on the detail screen skips this list.
    private fun toSchoolHardwareDetail(storeId: Int, storeName: String) {
        val intent = Intent(mContext, StoreHardwareDetailActivity::class.java)
        intent.putExtra("storeId", storeId)
        intent.putExtra("storeName", storeName)
        startActivity(intent)
        finish()
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        amapLocation?.let {
            // AMap reports error code 0 for a successful fix, and any other code shows the empty
            // view and stops the refresh spinner.
            if (0 == it.errorCode) {
                mLongitude = it.longitude.toString()
                mLatitude = it.latitude.toString()
                DebugLog.error("longitude:$mLongitude  latitude:$mLatitude")
                viewModel.searchStore(null, mLongitude, mLatitude, page, pageSize)
                include_empty.visibility = View.GONE
            } else {
                include_empty.visibility = View.VISIBLE
                layout_refresh.isRefreshing = false
                ToastUtils.shortToast(this, getString(R.string.get_location_permissions_fail))
            }
        }
    }

    /**
     * 申请定位权限
     */
    private fun requestPermissions() {
        // The request emits true only when both coarse and fine location are granted, and a denial
        // takes the same empty-view path as a failed fix. The subscription is handed to
        // addDispose.
        val disposable = rxPermission
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        LocationHelper.startLocation(this, this)
                    } else {
                        include_empty.visibility = View.VISIBLE
                        layout_refresh.isRefreshing = false
                        ToastUtils.shortToast(this, getString(R.string.get_location_permissions_fail))
                    }
                }
        addDispose(disposable)
    }

    override fun loadData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the search screen leaves out storeId or merchantId, both fall back to 0, and the
        // result then goes through the same two branches as a tapped row.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            val storeId = data.getIntExtra("storeId", 0)
            val storeName = data.getStringExtra("storeName")
            if (TextUtils.equals(mComeFrom, "from_school_hardware")) {
                toSchoolHardwareDetail(storeId, storeName)
            } else {
                intent.putExtra("storeName", storeName)
                intent.putExtra("userName", data.getStringExtra("userName"))
                intent.putExtra("storeId", storeId)
                intent.putExtra("merchantId", data.getIntExtra("merchantId", 0))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the startLocation calls made after a permission grant and on refresh.
        LocationHelper.destroyLocation()
    }

}

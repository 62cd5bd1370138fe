/*
 * Shows stores near the device's current location in a paged list and opens a store's hardware
 * detail screen when one is tapped. loadData starts a location request, and each successful fix in
 * onLocationChanged saves the coordinates and searches for stores. The ViewModel's LiveData then
 * fills the adapter and sets the list's no-more flag. Pull-to-refresh sets page back to 1, and
 * load-more adds one to it; both then call requestStores, which sends the latest coordinates.
 */
package com.meltara.quickpush.ui.schoolHardware.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.SearchBindStoreAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivitySelectedStoreBinding
import com.meltara.quickpush.util.toast
import com.meltara.quickpush.ui.scan.viewmodel.BindStoreViewModel
import com.meltara.quickpush.ui.schoolHardware.viewmodel.SelectedStoreModel
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.LocationHelper
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.recyclerview.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_selected_store.*

//用于选择门店的
class SelectedStoreActivity : BaseActivity<ActivitySelectedStoreBinding>(), AMapLocationListener {
    // LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads;
    // initView makes that first access.
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(SelectedStoreModel::class.java) }//门店数据的ViewModel
    private val storeAdapterLazy = lazy { SearchBindStoreAdapter<BindStoreViewModel>(mContext, ArrayList(), R.layout.item_bind_store_adaper, false) }//门店adapter的懒加载
    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null
    // Both coordinates stay empty until the first successful fix, so a refresh before then
    // searches with empty strings.
    private var latitude: String = ""
    private var longitude: String = ""
    // Starts at 1 and is raised before each load-more request; for example, after two load-mores
    // it requests page 3 with 15 items.
    private var page: Int = 1
    private val pageSize: Int = 15

    override fun getLayoutId(): Int {
        return R.layout.activity_selected_store
    }

    override fun initView() {

        setToolbarTitle(R.string.selected_store_title)

        initBaseView(viewModel, srl_selected_store) //初始化刷新布局

        // Null emissions are ignored; any non-null list is handed straight to setNewData.
        viewModel.getStoreList().observe(this, Observer {//门店的数据已经更新
            if (it != null) {
                storeAdapter.setNewData(it)
            }
        })

        // True turns on the list's no-more state, and false turns it off again; null leaves it
        // unchanged.
        viewModel.getMStoreLiveDate().observe(this, Observer {
            if (it != null) {
                if (it) {
                    rv_selected_store.setNoMore(true)
                } else {
                    rv_selected_store.setNoMore(false)
                }
            }
        })
        rv_selected_store.let {
            it.layoutManager = LinearLayoutManager(mContext)
            // Clicks are still set on storeAdapter itself, because the wrapper only holds it.
            luRecyclerViewAdapter = LuRecyclerViewAdapter(storeAdapter)
            it.adapter = luRecyclerViewAdapter
        }
        rv_selected_store.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                page++
                requestStores(false)
            }
        })

        srl_selected_store.setOnRefreshListener {
            page = 1
            requestStores(true)
        }

        storeAdapter.setItemClick { mData, _ ->
            val intent = Intent(mContext, StoreHardwareDetailActivity::class.java)
            DebugLog.error("store_id:" + mData.storeId)
            intent.putExtra("storeId", mData.storeId)
            startActivity(intent)
        }
    }

    override fun loadData() {
        // The activity is both the context and the listener, so the results come back in
        // onLocationChanged.
        LocationHelper.startLocation(this, this)
    }

    override fun onLocationChanged(result: AMapLocation?) {
        if (result != null) {
            // An error code of 0 means the fix succeeded; a null result is ignored without a
            // toast.
            if (result.errorCode == 0) {
                latitude = result.latitude.toString()
                longitude = result.longitude.toString()
                // Uses the current page value, which this method does not reset.
                requestStores(true)
            } else {
                toast(this, getString(R.string.get_location_permissions_fail))
            }
        }
    }

    private fun requestStores(isShowProgressBar: Boolean) {
        // The first argument is always empty, so only the coordinates and paging change between
        // calls.
        viewModel.searchStore("", latitude, longitude, page, pageSize, isShowProgressBar)
    }
    private val viewModel: SelectedStoreModel
        get() = viewModelLazy.value
    private val storeAdapter: SearchBindStoreAdapter<BindStoreViewModel>
        get() = storeAdapterLazy.value
}

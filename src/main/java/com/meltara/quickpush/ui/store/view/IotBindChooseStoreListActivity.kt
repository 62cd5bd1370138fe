/*
 * Lists the Alipay shops offered for one device and returns the tapped shop to the caller.
 * loadData asks the view model for the list by systemSn, and mIotBindChooseStoreListBean fills the
 * adapter. A tap sets RESULT_OK with the shop and finishes, so leaving by back returns no shop.
 */
package com.meltara.quickpush.ui.store.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.ActivityIotBindChooseStoreListBinding
import com.meltara.quickpush.databinding.IotBindChooseStoreBinding
import com.meltara.quickpush.ui.store.model.bean.IotBindChooseStoreBean
import com.meltara.quickpush.ui.store.viewmodel.IotBindChooseStoreListViewModel

/**
 * 选择支付宝门店: the Alipay shops the device (systemSn) may be synced to; the tapped shop goes back
 * to the caller as "iotBindChooseStore".
 */
class IotBindChooseStoreListActivity : BaseActivity<ActivityIotBindChooseStoreListBinding>() {

    private val viewModel: IotBindChooseStoreListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(IotBindChooseStoreListViewModel::class.java)
    }

    /**
     * A missing systemSn becomes an empty string, not null, in the request.
     */
    private val systemSn by lazy { intent.getStringExtra("systemSn") ?: "" }

    /**
     * Built together with the activity, unlike the lazy view model; each row binds its bean
     * directly as the layout's item.
     */
    private val adapter = object : BaseNewAdapter<IotBindChooseStoreBean, IotBindChooseStoreBinding>(mutableListOf(), R.layout.item_iot_bind_choose_store_list) {
        override fun bindItem(binding: IotBindChooseStoreBinding, item: IotBindChooseStoreBean, position: Int) {
            binding.setItem(item)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_iot_bind_choose_store_list

    override fun initView() {
        setToolbarTitle(R.string.iot_bind_choose_store)
        initBaseView(viewModel, mBinding.srlIotBindChooseStore)
        mBinding.rvIotBindChooseStore.layoutManager = LinearLayoutManager(this)
        mBinding.rvIotBindChooseStore.adapter = adapter
        mBinding.srlIotBindChooseStore.setOnRefreshListener { loadData() }
        adapter.setItemClick { item, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra("iotBindChooseStore", item))
            finish()
        }
        viewModel.mIotBindChooseStoreListBean.observe(this, Observer {
            adapter.setNewData(it ?: listOf())
            // A null or empty list shows the empty layout.
            showEmptyLayout(it.isNullOrEmpty())
        })
    }

    override fun loadData() {
        // Always page 1 with 10 rows; a pull to refresh asks for the same page again, so only the
        // first 10 shops are offered.
        viewModel.getDragonflyShopList(systemSn, 1, 10)
    }
}

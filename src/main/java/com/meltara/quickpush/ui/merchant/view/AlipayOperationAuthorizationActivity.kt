/*
 * Shows the Alipay operation-authorization list for one merchant and opens an authorization screen
 * for a chosen entry. The merchant id arrives as an Intent extra set by run(). loadData() sends
 * that id to the view model, and the observer copies each result into the list the adapter reads.
 * Item clicks pass the merchant id and the item's smid on to AgentOperationAuthActivity.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.ObservableArrayList
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.AlipayOperationAuthorizationAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityAlipayOperationAuthorizationBinding
import com.meltara.quickpush.ui.merchant.model.bean.AntShopSmidListBean
import com.meltara.quickpush.ui.merchant.model.request.AntShopSmidListRequest
import com.meltara.quickpush.ui.merchant.viewmodel.AlipayOperationAuthorizationViewModel
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter

class AlipayOperationAuthorizationActivity : BaseActivity<ActivityAlipayOperationAuthorizationBinding>(), ItemClickListener<AntShopSmidListBean.AntShopSmidBean> {
    companion object {
        fun run(context: Context, merchantId: Int?) {
            val intent = Intent(context, AlipayOperationAuthorizationActivity::class.java).apply {
                putExtra("merchantId", merchantId)
            }
            context.startActivity(intent)
        }
    }

    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_alipay_operation_authorization
    }

    /**
     * This one list instance is handed to the adapter, so the observer must change it in place
     * rather than replace it.
     */
    private val list by lazy {
        ObservableArrayList<AntShopSmidListBean.AntShopSmidBean>()
    }

    private val adapter by lazy {
        AlipayOperationAuthorizationAdapter<AntShopSmidListBean.AntShopSmidBean>(this, R.layout.item_alipay_operation_authorization_list, list)
    }

    /**
     * NONE skips locking, which assumes only the main thread reads these lazy values.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(AlipayOperationAuthorizationViewModel::class.java)
    }

    private val merchantId by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to 0 when the extra is absent.
        intent.getIntExtra("merchantId", 0)
    }

    override fun initView() {
        setToolbarTitle("支付宝代运营授权")
        initBaseView(viewModel, mBinding.refreshLayout)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The recycler view gets this wrapper around the lazy adapter, not the adapter itself.
        luRecyclerViewAdapter = LuRecyclerViewAdapter(adapter)
        mBinding.recyclerView.adapter = luRecyclerViewAdapter
        mBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // Item clicks come back to onItemClick below.
        adapter.setItemBtnClickListener(this)
    }

    override fun initRegisterObserver() {
        // Every result replaces the whole list, and null emissions leave it as it was.
        viewModel.mAntShopSmidListBean.observe(this, Observer {
            it?.let {
                list.clear()
                list.addAll(it.list)
                // A full refresh is used because every row may have changed.
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun loadData() {
        viewModel.getAntShopSmidList(AntShopSmidListRequest(merchantId))
    }

    override fun onItemClick(view: View?, item: AntShopSmidListBean.AntShopSmidBean, position: Int) {
        AgentOperationAuthActivity.run(mContext, merchantId, item.smid)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the foreground, so returning from
        // AgentOperationAuthActivity fetches the list again.
        loadData()
    }
}

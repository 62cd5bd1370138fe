/*
 * Shows the pending stock orders from EquipmentAcceptModel in a pull-to-refresh list and reloads
 * them after an order is accepted. loadData asks the ViewModel for the list, and the
 * mAcceptEquipment result replaces the adapter's data. Each row's accept button opens
 * EquipmentOrderActivity for that order number. A RESULT_OK coming back from that screen triggers
 * loadData again.
 */
package com.meltara.quickpush.ui.equipmentManage.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.EquipmentAcceptAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.RecyclerRefreshBinding
import com.meltara.quickpush.ui.equipmentManage.viewmodel.EquipmentAcceptModel

/**
 * 接收设备：待接收的入库单，每单的"接收"打开该单的设备明细
 */
class EquipmentAcceptActivity : BaseActivity<RecyclerRefreshBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(EquipmentAcceptModel::class.java)
    }

    /**
     * The adapter starts with no rows; rows arrive only through setData in the observer.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { EquipmentAcceptAdapter(this, ArrayList()) }

    override fun getLayoutId(): Int = R.layout.activity_equipment_accept

    override fun initView() {
        setToolbarTitle(R.string.equipment_accept)
        initBaseView(mViewModel, mBinding.refreshLayout)
        mBinding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mBinding.refreshLayout.setOnRefreshListener {
            // Before a pull-to-refresh reload, this marks the request as not the first one for the
            // ViewModel.
            mViewModel.isFirst = false
            loadData()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnClickListener(object : EquipmentAcceptAdapter.OnClickListener {
            override fun onClickAcceptBtn(orderNo: String) {
                EquipmentOrderActivity.startActivity(this@EquipmentAcceptActivity, orderNo, REQUEST_ORDER)
            }
        })
    }

    override fun initRegisterObserver() {
        mViewModel.mAcceptEquipment.observe(this, Observer { list ->
            list?.let { adapter.setData(it) }
        })
    }

    override fun loadData() {
        mViewModel.getAcceptEquipment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed accept reloads the list; backing out of the order screen leaves it as
        // it was.
        if (requestCode == REQUEST_ORDER && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    companion object {
        private const val REQUEST_ORDER = 70

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, EquipmentAcceptActivity::class.java))
        }
    }
}

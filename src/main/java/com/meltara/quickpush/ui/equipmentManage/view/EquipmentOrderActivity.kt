/*
 * Shows one stock order's devices and lets the user accept the whole order. The order number from
 * the intent titles the screen. The same number goes to getEquipmentOrder on load and to
 * acceptEquipment when the action is tapped. The ViewModel's mCount feeds the count binding, and
 * mAcceptOrderEquipment replaces the item list. When isAcceptSuccess becomes true, the screen
 * finishes with RESULT_OK, and EquipmentAcceptActivity answers that by reloading.
 */
package com.meltara.quickpush.ui.equipmentManage.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.EquipmentOrderAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.OrderCountBinding
import com.meltara.quickpush.ui.equipmentManage.viewmodel.EquipmentOrderModel
import com.meltara.quickpush.util.ToastUtils

/**
 * 入库单明细：按型号列出设备SN，确认接收
 */
class EquipmentOrderActivity : BaseActivity<OrderCountBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(EquipmentOrderModel::class.java)
    }

    /**
     * A missing extra gives an empty order number, which is still sent to both calls.
     */
    private val orderNo by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("orderNo") ?: "" }
    /**
     * Typed Any so that whatever row objects the ViewModel publishes can be held. The adapter
     * shares this list, so it is refilled in place and never replaced.
     */
    private val items = ArrayList<Any>()
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { EquipmentOrderAdapter(items) }

    override fun getLayoutId(): Int = R.layout.activity_equipment_order

    override fun initView() {
        setToolbarTitle(orderNo)
        mBinding.actionText.setText(R.string.dialog_accept)
        mBinding.orderList.layoutManager = LinearLayoutManager(this)
        mBinding.orderList.adapter = adapter
        initBaseView(mViewModel, null)
    }

    override fun initRegisterObserver() {
        mViewModel.mCount.observe(this, Observer { count ->
            count?.let { mBinding.setCount(it) }
        })
        mViewModel.mAcceptOrderEquipment.observe(this, Observer { list ->
            list?.let {
                items.clear()
                items.addAll(it)
                adapter.notifyDataSetChanged()
            }
        })
        mViewModel.isAcceptSuccess.observe(this, Observer { success ->
            if (success == true) {
                ToastUtils.showToast(this, R.string.hardware_accept_success)
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun loadData() {
        mViewModel.getEquipmentOrder(orderNo)
    }

    override fun onClick(v: View?) {
        // The action text is the only view this handler responds to.
        if (v == mBinding.actionText) {
            mViewModel.acceptEquipment(orderNo)
        }
    }

    companion object {
        fun startActivity(activity: Activity, orderNo: String, requestCode: Int) {
            val intent = Intent(activity, EquipmentOrderActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

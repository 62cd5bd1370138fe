/*
 * Links a device serial number typed by the user to the store passed in by intent and, optionally,
 * to a cashier chosen in ChooseStoreCashierActivity. The picked cashier comes back through
 * onActivityResult into mCashier. Submit sends the store, serial and cashier to the view model.
 * Once its isSuccess emits true, the screen returns RESULT_OK with is_relation_success to the
 * caller and closes.
 */
package com.meltara.quickpush.ui.schoolHardware.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.EditPageBinding
import com.meltara.quickpush.ui.schoolHardware.viewmodel.AddRelationHardwareModel
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.view.ChooseStoreCashierActivity
import com.meltara.quickpush.util.toast

/**
 * 添加关联设备: links a campus device, by its serial number, to the store and an employee.
 */
class AddRelationHardwareActivity : BaseActivity<EditPageBinding>() {

    /**
     * Falls back to -1 when the starting intent carries no storeId, and that value is then passed
     * on to both the cashier picker and the request.
     */
    private val mStoreId by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("storeId", -1) }
    private val mStoreName by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("storeName") }
    private val mViewModel: AddRelationHardwareModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(AddRelationHardwareModel::class.java)
    }
    /**
     * Null until a cashier is picked; submitting while it is null sends cashier id 0.
     */
    private var mCashier: StoreCashierListBean.CashierBean? = null

    override fun getLayoutId() = R.layout.activity_add_relation_hardware

    override fun initView() {
        setToolbarTitle(R.string.add_relation_hardware_title)
        initBaseView(mViewModel, null)
        mBinding.setTitle(mStoreName)
        mViewModel.isSuccess.observe(this, Observer {
            if (it == true) {
                setResult(Activity.RESULT_OK, Intent().putExtra("is_relation_success", true))
                finish()
            }
        })
    }

    override fun loadData() {}

    override fun onClick(v: View?) {
        when (v) {
            mBinding.labelText, mBinding.arrowIcon -> {
                // 选择关联员工
                val intent = Intent(this, ChooseStoreCashierActivity::class.java)
                intent.putExtra("storeId", mStoreId)
                // The same literal 54 is matched in onActivityResult to accept the picker's
                // result.
                startActivityForResult(intent, 54)
            }
            mBinding.submitButton -> {
                // Only surrounding spaces are trimmed; a blank field stops here with a toast and
                // nothing is sent.
                val systemSn = mBinding.inputEdit.text.toString().trim()
                if (systemSn.isEmpty()) {
                    toast(getString(R.string.add_relation_hardware_sn_empty))
                    return
                }
                mViewModel.relevanceHardware(mStoreId, systemSn, mCashier?.cashierId ?: 0)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 54 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("chooseCashier") as? StoreCashierListBean.CashierBean)?.let {
                mCashier = it
                mBinding.valueText.text = it.cashierName
            }
        }
    }
}

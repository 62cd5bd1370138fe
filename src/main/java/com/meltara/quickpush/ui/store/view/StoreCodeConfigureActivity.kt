/*
 * Loads the configuration of one store code and lets the user bind it to a cashier or unbind it
 * from the store. loadData fetches by code and store, and mConfigureBean fills the layout. Picking
 * a cashier goes through ChooseStoreCashierActivity with request 1, and its result sets cashierId
 * and enables submit. Submit, and an unbind after confirmation, each close the screen once the
 * view model reports success. storeId and qrCodeStr, both taken from the intent, go with every
 * request.
 */
package com.meltara.quickpush.ui.store.view

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityStoreCodeConfigureBindingImpl
import com.meltara.quickpush.ui.presenter.ClickHandler
import com.meltara.quickpush.ui.scan.viewmodel.StoreCodeConfigureViewModel
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.CommonDialog

/**
 * 配置门店码: shows the store code (storeQrCode) of the store (storeId) and its cashier; the cashier
 * row picks another cashier, submit binds the code to that cashier, cancel unbinds the code from
 * the store after a confirmation.
 */
class StoreCodeConfigureActivity : BaseActivity<ActivityStoreCodeConfigureBindingImpl>(), ClickHandler {

    private val viewModel: StoreCodeConfigureViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(StoreCodeConfigureViewModel::class.java)
    }

    private val storeId by lazy { intent.getIntExtra("storeId", 0) }
    /**
     * A missing code becomes an empty string.
     */
    private val qrCodeStr by lazy { intent.getStringExtra("storeQrCode") ?: "" }

    /** The cashier picked on this screen; 0 until one is picked. */
    private var cashierId = 0

    override fun getLayoutId(): Int = R.layout.activity_store_code_configure

    override fun initView() {
        setToolbarTitle(getString(R.string.store_code_configure))
        initBaseView(viewModel, null)
        // Button clicks from the layout reach onClick through this.
        mBinding.setListener(this)
        // Submit stays off until a cashier comes back, so bindCashier is never called with
        // cashierId 0 from this screen.
        mBinding.btnSubmit.isEnabled = false
        mBinding.lineCodeInfo.setOnClickListener {
            // No come_from: the chooser returns the tapped cashier at once.
            startActivityForResult(Intent(this, ChooseStoreCashierActivity::class.java).putExtra("storeId", storeId), 1)
        }
        viewModel.mConfigureBean.observe(this, Observer {
            // The whole configuration bean is bound to the layout each time it arrives.
            mBinding.setStoreCodeConfigure(it)
        })
        viewModel.mBindSuccess.observe(this, Observer {
            ToastUtils.show(this, getString(R.string.cashier_bind_success))
            // Both success paths close the screen rather than reloading it.
            finish()
        })
        viewModel.mUnbindSuccess.observe(this, Observer {
            ToastUtils.show(this, getString(R.string.unbind_tips_success))
            finish()
        })
    }

    override fun loadData() {
        viewModel.getConfigureInfo(qrCodeStr, storeId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Sends the most recently picked cashier, since each pick overwrites cashierId.
            R.id.btn_submit -> viewModel.bindCashier(storeId, qrCodeStr, cashierId)
            R.id.btn_cancel -> {
                val dialog = CommonDialog(this)
                // Takes the title, the content, then two button labels: cancel and unbind.
                dialog.initDialog(this, getString(R.string.dialog_title_hint), getString(R.string.dialog_store_code_unbind_content),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_btn_unbind))
                // The confirm listener closes the dialog before the unbind request; the screen
                // closes on mUnbindSuccess.
                dialog.setText(object : CommonDialog.OnConfirmListener {
                    override fun onClick(dialog: Dialog) {
                        dialog.dismiss()
                        viewModel.unbind(storeId, qrCodeStr)
                    }
                })
                dialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // A result without a chooseCashier bean returns early and leaves the screen unchanged.
            val cashier = data.getSerializableExtra("chooseCashier") as StoreCashierListBean.CashierBean? ?: return
            cashierId = cashier.cashierId
            // The picked name replaces the row's right text, and submit is enabled.
            mBinding.lineCodeInfo.setNoEditRightText(cashier.cashierName)
            mBinding.btnSubmit.isEnabled = true
        }
    }
}

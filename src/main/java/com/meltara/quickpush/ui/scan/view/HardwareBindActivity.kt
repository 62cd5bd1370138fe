/*
 * Shows a scanned device and binds it to a store through HardwareBindViewModel. The store comes
 * from the intent, or when none was given, from BindStoreListActivity opened by tapping the store
 * row. Submit stays disabled while storeId is 0, and a successful bind posts
 * HardwareBindSuccessEvent and closes the screen.
 */
package com.meltara.quickpush.ui.scan.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ScanHardwareInfoBinding
import com.meltara.quickpush.event.HardwareBindSuccessEvent
import com.meltara.quickpush.ui.scan.model.bean.ScanHardwareInfoBean
import com.meltara.quickpush.ui.scan.viewmodel.HardwareBindViewModel
import com.meltara.quickpush.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Binds a scanned device (scanHardwareInfo) to a store: the store handed in (storeId, storeName),
 * or, when none was, the one picked in BindStoreListActivity.
 */
class HardwareBindActivity : BaseActivity<ScanHardwareInfoBinding>() {

    private val viewModel: HardwareBindViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(HardwareBindViewModel::class.java)
    }

    /**
     * The scanHardwareInfo extra must hold a ScanHardwareInfoBean, or the cast fails on first use.
     */
    private val hardwareInfo by lazy { intent.getSerializableExtra("scanHardwareInfo") as ScanHardwareInfoBean }

    private var storeId = 0
    private var storeName: String? = null

    override fun getLayoutId(): Int = R.layout.activity_hardware_bind

    override fun initView() {
        setToolbarTitle(R.string.hardware_info_title)
        initBaseView(viewModel, null)
        // A storeId of 0 means no store was handed in.
        storeId = intent.getIntExtra("storeId", 0)
        storeName = intent.getStringExtra("storeName")
        mBinding.setHardwareInfo(hardwareInfo)
        mBinding.formLine.setNoEditRightText(storeName)
        if (storeId == 0) {
            // No store handed in: the row opens the store picker, request code 1.
            mBinding.formLine.setOnClickListener {
                startActivityForResult(Intent(this, BindStoreListActivity::class.java), 1)
            }
        }
        // For example, opening with no storeId leaves the button disabled until the picker returns
        // a non-zero id.
        mBinding.submitButton.isEnabled = storeId != 0
        // The lambda reads storeId when tapped, so a store picked later is the one bound.
        mBinding.submitButton.setOnClickListener { viewModel.bindHardware(storeId, hardwareInfo.systemSn) }
    }

    override fun loadData() {
        viewModel.mHardwareBindBean.observe(this, Observer {
            // A null value posts nothing and keeps the screen open.
            it ?: return@Observer
            ToastUtils.show(this, getString(R.string.binding_success))
            EventBus.getDefault().post(HardwareBindSuccessEvent())
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, another request code or a missing result intent leaves the current
        // store unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            storeId = data.getIntExtra("storeId", 0)
            storeName = data.getStringExtra("storeName")
            mBinding.formLine.setNoEditRightText(storeName)
            // If the picker returns id 0, the button stays disabled.
            mBinding.submitButton.isEnabled = storeId != 0
        }
    }
}

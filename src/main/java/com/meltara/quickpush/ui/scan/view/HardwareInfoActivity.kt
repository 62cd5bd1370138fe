package com.meltara.quickpush.ui.scan.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.HardwareDetailBinding
import com.meltara.quickpush.ui.scan.model.request.QueryHardwareDetailRequest
import com.meltara.quickpush.ui.scan.viewmodel.HardwareInfoActivityModel

/**
 * 硬件信息: the detail of the device whose serial (systemSn) was scanned or typed.
 */
class HardwareInfoActivity : BaseActivity<HardwareDetailBinding>() {

    private val viewModel: HardwareInfoActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(HardwareInfoActivityModel::class.java)
    }

    private val systemSn by lazy { intent.getStringExtra("systemSn") }

    override fun getLayoutId(): Int = R.layout.activity_hardware_info

    override fun initView() {
        setToolbarTitle(R.string.hardware_info_title)
        initBaseView(viewModel, null)
        mBinding.setTitle(systemSn)
        viewModel.mHardwareDetailBean.observe(this, Observer {
            mBinding.setDetail(it)
        })
    }

    override fun loadData() {
        viewModel.queryHardwareDetail(QueryHardwareDetailRequest(systemSn))
    }
}

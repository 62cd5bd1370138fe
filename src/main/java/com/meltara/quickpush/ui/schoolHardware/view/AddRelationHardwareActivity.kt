package com.meltara.quickpush.ui.schoolHardware.view

import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.AddHardwareBinding

/** Links a device to a campus store (work in progress: issue 20 fills it in). */
class AddRelationHardwareActivity : BaseActivity<AddHardwareBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_add_relation_hardware

    override fun initView() {
    }

    override fun loadData() {
    }
}

package com.meltara.quickpush.ui.schoolHardware.view

import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.SchoolHardwareBinding
import com.meltara.quickpush.ui.scan.view.BindStoreListActivity

/**
 * 校园硬件设置: the Wi-Fi configuration of a device, and the store whose campus hardware to manage.
 */
class SchoolHardwareSettingActivity : BaseActivity<SchoolHardwareBinding>() {

    override fun getLayoutId() = R.layout.activity_school_hardware_setting

    override fun initView() {
        setToolbarTitle(R.string.school_hardware_setting_title)
    }

    override fun loadData() {}

    override fun onClick(v: View?) {
        when (v) {
            mBinding.layoutQr -> startActivity(Intent(this, WifiInputActivity::class.java))
            // 选择门店: the store list opens the chosen store's campus hardware
            mBinding.rootLayout -> startActivity(Intent(this, BindStoreListActivity::class.java)
                    .putExtra("come_from", "from_school_hardware"))
        }
    }
}

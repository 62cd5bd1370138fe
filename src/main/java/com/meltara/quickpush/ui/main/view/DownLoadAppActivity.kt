package com.meltara.quickpush.ui.main.view

import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.DownloadAppBaseBinding

/**
 * The page merchants scan to download the merchant app: its QR code and download notes.
 */
class DownLoadAppActivity : BaseActivity<DownloadAppBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_down_load_app

    override fun initView() {
        setToolbarTitle(R.string.mine_down_load)
    }

    override fun loadData() {
    }
}

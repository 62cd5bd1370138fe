/*
 * Reads the store id, serial number and QR content from the launching intent and draws the content
 * as a black-on-white QR image. Each tap on the button queries the bind result with the serial and
 * the store id. The observer either returns RESULT_OK with codeBindSuccess and finishes, or shows
 * a toast and leaves the screen open, so the user can tap again.
 */
package com.meltara.quickpush.ui.hardware.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ScanQrCodeBinding
import com.meltara.quickpush.ui.hardware.model.request.QrBindRequest
import com.meltara.quickpush.ui.hardware.viewmodel.QRCodeActivityModel
import com.meltara.quickpush.util.toast
import com.meltara.quickpush.widge.QrCodeEncoder

/**
 * Shows the QR code that binds a replacement device on the open platform. Once it is scanned,
 * the button asks for the bind result; a bound device returns codeBindSuccess to the caller.
 */
class QRCodeActivity : BaseActivity<ScanQrCodeBinding>() {

    private val mViewModel: QRCodeActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(QRCodeActivityModel::class.java)
    }
    /**
     * A missing extra gives 0. Any extra that is present must be an Int, since the cast to Int?
     * fails on another type.
     */
    private val mStoreId by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra("storeId") as Int? ?: 0 }
    /**
     * A missing serial becomes an empty string, both in the tip text and in the bind query.
     */
    private val mSystemSn by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("systemSn") ?: "" }
    /**
     * A missing content still goes to the encoder, as an empty string.
     */
    private val mQrCodeContent by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("qrCodeContent") ?: "" }

    override fun getLayoutId() = R.layout.activity_qr_code

    override fun initView() {
        setToolbarTitle(R.string.qr_code_bind_title)
        initBaseView(mViewModel, null)
        // The serial number fills the placeholder of the tip string.
        mBinding.textTitle.text = getString(R.string.qr_code_bind_tip, mSystemSn)
        mBinding.buttonScan.setText(R.string.qr_code_bind_done)
        QrCodeEncoder.builder(mQrCodeContent)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_black))
                .into(mBinding.imageIcon)
        mViewModel.mQrBindBean.observe(this, Observer {
            // A null value is skipped. Every non-null answer either finishes the screen or shows
            // the toast.
            it?.let { bean ->
                // 2 = the device is bound on the open platform
                if (bean.bindStatus == 2) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("codeBindSuccess", true))
                    finish()
                } else {
                    toast(getString(R.string.qr_code_bind_not_yet))
                }
            }
        })
    }

    /**
     * Nothing to load. The image is drawn in initView and the query runs only when the button is
     * tapped.
     */
    override fun loadData() {}

    override fun onClick(v: View?) {
        if (v == mBinding.buttonScan) {
            // Each tap sends a new query, and there is no polling between taps.
            mViewModel.queryQrBindResult(QrBindRequest(mSystemSn, mStoreId))
        }
    }
}

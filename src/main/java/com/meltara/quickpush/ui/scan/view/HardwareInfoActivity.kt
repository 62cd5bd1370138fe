/*
 * Shows the detail of the device with the intent's systemSn and offers unbinding and replacing it.
 * Unbinding goes getMobileNum, then the SMS dialog, then a successful unbind, which reloads the
 * detail. Replacing needs camera permission and then a scan (request 25), whose code goes to
 * changeHardware; if the answer has qrCodeContent, QRCodeActivity must also succeed (request 32)
 * before the change counts. Each successful path ends in loadData, so the shown detail is
 * refetched.
 */
package com.meltara.quickpush.ui.scan.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.HardwareDetailBinding
import com.meltara.quickpush.ui.hardware.model.request.ChangeHardwareRequest
import com.meltara.quickpush.ui.hardware.view.QRCodeActivity
import com.meltara.quickpush.ui.hardware.view.showChangeHardwareDialog
import com.meltara.quickpush.ui.hardware.view.showHardwareUnbindDialog
import com.meltara.quickpush.ui.scan.model.request.QueryHardwareDetailRequest
import com.meltara.quickpush.ui.scan.viewmodel.HardwareInfoActivityModel
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.utils.CameraPermission
import com.meltara.quickpush.widge.dialog.HardwareUnbindingDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.Serializable

/**
 * 硬件信息: the detail of the device whose serial (systemSn) was scanned or typed; a bound device of
 * the caller's may be unbound (the merchant's SMS code) or replaced (scanning the new one, request
 * code 25, then the QR step 32 when the server asks for it), as on the sold list.
 */
class HardwareInfoActivity : BaseActivity<HardwareDetailBinding>() {

    private val viewModel: HardwareInfoActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(HardwareInfoActivityModel::class.java)
    }

    private val systemSn by lazy { intent.getStringExtra("systemSn") }
    private val mUnbindDialog by lazy(LazyThreadSafetyMode.NONE) { HardwareUnbindingDialog(this) }
    private val mCameraPermission by lazy(LazyThreadSafetyMode.NONE) { CameraPermission() }
    /** The code scanned for the replacement. */
    private var mScannedSn = ""

    override fun getLayoutId(): Int = R.layout.activity_hardware_info

    override fun initView() {
        setToolbarTitle(R.string.hardware_info_title)
        initBaseView(viewModel, null)
        mBinding.setTitle(systemSn)
        viewModel.mHardwareDetailBean.observe(this, Observer {
            // The layout is bound to whatever the view model posts, null included.
            mBinding.setDetail(it)
        })
        viewModel.mMerchantMobileBean.observe(this, Observer { t ->
            t?.let { showHardwareUnbindDialog(this, mUnbindDialog, it.mobile, viewModel) }
        })
        viewModel.mGetSmsCodeSuccess.observe(this, Observer { t -> t?.let { mUnbindDialog.setSmsCodeDownStar() } })
        viewModel.mUnbindHardwareSuccess.observe(this, Observer { t ->
            t?.let {
                // Closing the dialog before reloading lets the refreshed detail show the unbound
                // state.
                mUnbindDialog.dismiss()
                showToast(this, getString(R.string.unbind_tips_success))
                loadData()
            }
        })
        viewModel.mUnbindHardwareFail.observe(this, Observer { t -> t?.let { mUnbindDialog.setErrorTip(true) } })
        mCameraPermission.hasPermission.observe(this, Observer {
            // The scanner opens only after permission is granted; a refusal does nothing.
            if (it == true) startActivityForResult(Intent(this, NewScanActivity::class.java)
                    .putExtra("come_from", 1).putExtra("comeType", 1), 25)
        })
        viewModel.mChangeHardwareBean.observe(this, Observer { t ->
            t ?: return@Observer
            // An empty qrCodeContent means the change is already done. Otherwise the QR step must
            // report success before changed runs.
            if (TextUtils.isEmpty(t.qrCodeContent)) changed()
            else startActivityForResult(Intent(this, QRCodeActivity::class.java)
                    .putExtra("storeId", mBinding.detail?.storeId as Serializable?)
                    .putExtra("qrCodeContent", t.qrCodeContent).putExtra("systemSn", mScannedSn), 32)
        })
    }

    override fun loadData() {
        viewModel.queryHardwareDetail(QueryHardwareDetailRequest(systemSn))
    }

    /** The layout sends both buttons here: 解绑 is the primary one, 更换 the secondary. */
    override fun onClick(v: View?) {
        when (v) {
            // The store id is taken from the detail bound to the layout.
            mBinding.primaryButton -> viewModel.getMobileNum(mBinding.detail!!.storeId, systemSn)
            mBinding.secondaryButton -> mCameraPermission.getCameraPermission(RxPermissions(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No resultCode check is made: any scan result that returns data opens the change dialog.
        if (requestCode == 25 && data != null) {
            showChangeHardwareDialog(this, data) {
                mScannedSn = it
                // The old serial comes from the intent and the new one from the dialog. The new
                // one is kept in mScannedSn because the QR step needs it later.
                viewModel.changeHardware(ChangeHardwareRequest(systemSn, it))
            }
        } else if (requestCode == 32 && data?.getBooleanExtra("codeBindSuccess", false) == true) {
            changed()
        }
    }

    private fun changed() {
        showToast(this, getString(R.string.hardware_change_success))
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera permission helper is cleared along with the screen.
        mCameraPermission.onCleared()
    }
}

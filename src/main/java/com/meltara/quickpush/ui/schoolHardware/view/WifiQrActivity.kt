/*
 * Shows a Wi-Fi QR code for the network name and password passed in through the launching intent.
 * The QR content comes from WifiQrModel for the equipment brand picked in a radio group and is
 * drawn into an image view. Each result is also kept in mMrContent's field so a later save encodes
 * the same string. A long press checks storage permission, then opens a confirm dialog whose save
 * button draws an offscreen layout holding the name and QR and writes it out with the base class's
 * saveImage. The add-equipment button opens PayQrActivity and closes this screen.
 */
package com.meltara.quickpush.ui.schoolHardware.view

import android.Manifest
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ActivityWifiQrBinding
import com.meltara.quickpush.ui.schoolHardware.BaseSaveImageActivity
import com.meltara.quickpush.ui.schoolHardware.viewmodel.WifiQrModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.QrCodeEncoder
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonDialog
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_wifi_qr.*

class WifiQrActivity : BaseSaveImageActivity<ActivityWifiQrBinding>() {

    // Read lazily from the extras written by run, so the keys must match those in run; if an extra
    // is absent, getStringExtra yields null and that null is passed on to the view model.
    private val mWifiPassword by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("wifi_password") }

    private val mWifiName by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("wifi_name") }

    private val mRxPermissions: RxPermissions by lazy(LazyThreadSafetyMode.NONE) { RxPermissions(this) }

    override fun getLayoutId() = R.layout.activity_wifi_qr

    // Brand code sent with each request: 1, 2 or 3 according to the checked radio button. It
    // starts at 2, the same value the second option sets.
    private var mEquipBrand = 2

    private val mDialog: CommonDialog by lazy(LazyThreadSafetyMode.NONE) { CommonDialog(mContext) }

    // Last QR string delivered by the view model. It keeps its initial value until the first
    // result arrives.
    private var mQrContent=""

    private val mViewModel: WifiQrModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(WifiQrModel::class.java)
    }

    override fun initView() {
        setToolbarTitle(R.string.wifi_qr_title)
        mBinding.qrCode = mWifiName

        // Every change of option stores a new brand code and sends a new request. The third option
        // hides btn_wifi_qr, and the other two show it again.
        mBinding.equipTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_equip_ytwl -> {
                    btn_wifi_qr.visibility = View.VISIBLE
                    mEquipBrand = 1
                    loadData()
                }
                R.id.rb_equip_xok -> {
                    btn_wifi_qr.visibility = View.VISIBLE
                    mEquipBrand = 2
                    loadData()
                }
                R.id.rb_equip_ssd -> {
                    btn_wifi_qr.visibility = View.GONE
                    mEquipBrand = 3
                    loadData()
                }
            }

        }
        // The observer is tied to this activity's lifecycle. Null results are skipped, so the
        // previous image and mQrContent stay as they were.
        mViewModel.mWifiQrBean.observe(this, Observer {
            it?.let {
                mQrContent=it.qrcodeStr
                QrCodeEncoder.builder(it.qrcodeStr)
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                        .setForegroundColor(ContextCompat.getColor(this, R.color.color_black))
                        .into(iv_wifi_qr)
            }
        })

        // Long press on the QR code offers to save it once storage permission is granted
        RxView.longClicks(iv_wifi_qr)
                .compose(mRxPermissions.ensureEach(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = {
                    if (it.granted) {
                        showSaveQrDialog()
                    } else if (it.shouldShowRequestPermissionRationale) {
                        // Both refusal branches show the same toast, whether or not a rationale
                        // could be shown. ensureEach asks again on the next long press.
                        ToastUtils.showToast(this, getString(R.string.please_get_write_permission))
                    } else {
                        ToastUtils.showToast(this, getString(R.string.please_get_write_permission))
                    }
                })
    }

    private fun showSaveQrDialog() {
        val fragment = Fragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment

        fragment.setBuilder(AlertDialogBuilder.create(mContext)
                .setTitleRes(R.string.dialog_title_hint)
                .setMessage(getString(R.string.dialog_is_save))
                .setConfirmTextRes(R.string.dialog_btn_save)
                .setCancelTextRes(R.string.dialog_cancel)
                .setListener(object : AlertDialogBuilder.OnButtonClickListener {
                    override fun onClickButton(view: View?) {
                        // The dialog is dismissed for any button, and saving happens only when the
                        // confirm button was pressed.
                        fragment.dismiss()
                        when (view?.id) {
                            (R.id.dialog_fragment_confirm) -> {
                                saveQrCode()
                            }
                        }
                    }
                }))

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(fragment, "CommonDialogFragment")
        // This lets the dialog be added even after the activity's state has been saved, but then
        // the dialog is not restored afterwards.
        transaction.commitAllowingStateLoss()
    }

    override fun loadData() {
        mViewModel.getWifiQrCode(mWifiName,mWifiPassword,mEquipBrand)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_add_equipment -> {
                startActivity(Intent(mContext, PayQrActivity::class.java))
                // finish removes this screen, so pressing back in PayQrActivity does not return
                // here.
                finish()

            }
        }
    }

    companion object {
        fun run(context: Context, wifiName: String, wifiPassword: String) {
            context.startActivity(Intent(context, WifiQrActivity::class.java)
                    .apply {
                        this.putExtra("wifi_name", wifiName)

                        this.putExtra("wifi_password", wifiPassword)
                    })
        }
    }

    private fun saveQrCode() {
        val bmView: View = layoutInflater.inflate(R.layout.layout_qr_save, null)
        val qrCodeType: TextView = bmView.findViewById(R.id.qr_code_type)
        val qrCodeName: TextView = bmView.findViewById(R.id.qr_code_name)
        val iv: ImageView = bmView.findViewById(R.id.iv_save_qr_code)

        // A spec of 0 means UNSPECIFIED, so the inflated, unattached layout is measured at its
        // natural size before convertViewToBitmap draws it.
        bmView.measure(0, 0)
        qrCodeType.text = getString(R.string.save_wifi_qr_code)
        qrCodeName.text = mWifiName

        // Re-encodes the stored content into the offscreen view rather than copying the bitmap
        // shown on screen.
        QrCodeEncoder.builder(mQrContent)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_black))
                .into(iv)


        // The template keeps the plus sign literally, so a network named "Lab" is saved as
        // "Lab+_wifi.png".
        if (saveImage(convertViewToBitmap(bmView), "$mWifiName+_wifi.png")) {
            ToastUtils.showToast(this, getString(R.string.img_save_success))
        } else {
            ToastUtils.showToast(this, getString(R.string.img_save_failure))
        }
    }
}

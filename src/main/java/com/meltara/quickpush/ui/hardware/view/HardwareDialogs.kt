package com.meltara.quickpush.ui.hardware.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.hardware.viewmodel.HardwareViewModel
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.widge.dialog.ChangeHardwareDialog
import com.meltara.quickpush.widge.dialog.HardwareUnbindingDialog

/**
 * As on the sold list, once the scanner answers request 25: shows the scanned device's name and
 * code; confirming hands the scanned code to [onConfirm]. Nothing shows when the scanner gave no code.
 */
fun showChangeHardwareDialog(context: Context, data: Intent, onConfirm: (scannedSn: String) -> Unit) {
    val scannedSn = data.getStringExtra("codedContent") ?: return
    val dialog = ChangeHardwareDialog(context)
    dialog.setHardwareName(data.getStringExtra("hardwareName")).setSnCode(scannedSn)
            .setListener(object : ChangeHardwareDialog.ChangeHardwareDialogListener {
                override fun onClickConfirm(view: View) {
                    onConfirm(scannedSn)
                    dialog.dismiss()
                }

                override fun onClickCancel(view: View) {
                    dialog.dismiss()
                }
            }).show()
}

/** As on the sold list: the merchant's mobile must be valid, then the SMS code confirms the unbind. */
fun showHardwareUnbindDialog(context: Context, dialog: HardwareUnbindingDialog, mobile: String?,
                             viewModel: HardwareViewModel) {
    if (mobile.isNullOrEmpty()) {
        showToast(context, context.getString(R.string.hardware_merchant_mobile_empty))
        return
    }
    if (!RegexUtils.checkPhoneNumber(mobile)) {
        showToast(context, context.getString(R.string.hardware_merchant_mobile_error))
        return
    }
    dialog.setPhoneNum(mobile).setOnClickListener(object : HardwareUnbindingDialog.OnConfirmListener {
        override fun onClickUnbinding(view: View) {
            if (dialog.checkSmsCode()) {
                viewModel.unBindHardware(dialog.getSmsCodeInput())
            }
        }

        override fun onClickCancel(view: View) {
            dialog.dismiss()
        }

        override fun onClickGetSms(view: View) {
            viewModel.unBindHardwareSmsCode(mobile)
        }
    }).clearInit().show()
}

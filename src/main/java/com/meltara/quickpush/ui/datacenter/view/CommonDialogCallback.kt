package com.meltara.quickpush.ui.datacenter.view

import android.support.v4.app.DialogFragment
import android.view.View
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder

/**
 * Closes the dialog on either of its buttons.
 */
class CommonDialogCallback(private val dialog: DialogFragment) : AlertDialogBuilder.OnButtonClickListener {
    override fun onClickButton(v: View?) {
        dialog.dismiss()
    }
}

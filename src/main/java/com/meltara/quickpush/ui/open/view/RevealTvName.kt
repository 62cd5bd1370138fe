/*
 * Shows the dialog's tv_name view and fades its alpha up to 1 across 800 ms, clearing any listener
 * left from earlier animations.
 */
package com.meltara.quickpush.ui.open.view

import android.view.View
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.widge.dialog.BankSureFalseDialog

class RevealTvName(private val bankDialog: BankSureFalseDialog) : Runnable {

    override fun run() {
        bankDialog.findViewById<TextView>(R.id.tv_name).animate().alpha(1f)
                .setDuration(800).setListener(null)
        bankDialog.findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
    }

}

/*
 * Fades the tv_title_bank heading of the dialog in to alpha 1 over 800 ms and sets it VISIBLE in
 * the same run.
 */
package com.meltara.quickpush.ui.open.view

import android.view.View
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.widge.dialog.BankSureFalseDialog

class RevealTvTitleBank(private val bankDialog: BankSureFalseDialog) : Runnable {

    override fun run() {
        bankDialog.findViewById<TextView>(R.id.tv_title_bank).animate().alpha(1f)
                .setDuration(800).setListener(null)
        bankDialog.findViewById<TextView>(R.id.tv_title_bank).visibility = View.VISIBLE
    }

}

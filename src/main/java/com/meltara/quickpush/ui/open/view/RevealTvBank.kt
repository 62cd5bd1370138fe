/*
 * Fades the dialog's tv_bank text to full opacity over 800 ms and marks it visible; the null
 * listener drops any earlier animation listener.
 */
package com.meltara.quickpush.ui.open.view

import android.view.View
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.widge.dialog.BankSureFalseDialog

class RevealTvBank(private val bankDialog: BankSureFalseDialog) : Runnable {

    override fun run() {
        bankDialog.findViewById<TextView>(R.id.tv_bank).animate().alpha(1f)
                .setDuration(800).setListener(null)
        bankDialog.findViewById<TextView>(R.id.tv_bank).visibility = View.VISIBLE
    }

}
